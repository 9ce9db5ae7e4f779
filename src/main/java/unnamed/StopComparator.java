package unnamed;

import java.util.Comparator;

/** Sorts stops by descending route count, then by descending id. */
final class StopComparator implements Comparator {
	private StopFilter owner;

	StopComparator(final StopFilter owner) {
		this.owner = owner;
	}

	@Override
	public final int compare(final Object o1, final Object o2) {
		final int id1 = ((Integer) o1).intValue();
		final int id2 = ((Integer) o2).intValue();
		final Stop stop1 = owner.stops[id1];
		final Stop stop2 = owner.stops[id2];
		// The stop's routesIndex indexes the route list, whose length is the route count.
		final PackedIntList route1 = owner.routes[stop1.routesIndex];
		final PackedIntList route2 = owner.routes[stop2.routesIndex];
		final int routesLengthDiff = route2.values.length - route1.values.length;
		if (routesLengthDiff == 0) {
			// On a tie, the larger index comes first.
			return stop2.index - stop1.index;
		}
		return routesLengthDiff;
	}
}
