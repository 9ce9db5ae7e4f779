package unnamed;

import java.util.Comparator;

/**
 * Sorts routes by first stop, last stop, segments,
 * start times and end times.
 */
final class RouteComparator implements Comparator {
	@Override
	public final int compare(final Object o1, final Object o2) {
		final Route r1 = (Route) o1;
		final Route r2 = (Route) o2;

		// start/end stop index
		final int s1 = ((Stop) r1.stops.get(0)).index;
		// Each route needs at least one stop.
		final int e1 = ((Stop) r1.stops.get(r1.stops.size() - 1)).index;
		final int s2 = ((Stop) r2.stops.get(0)).index;
		final int e2 = ((Stop) r2.stops.get(r2.stops.size() - 1)).index;

		if (s1 != s2) {
			// Subtraction is fine while the index values are small enough not to overflow int.
			return s1 - s2;
		} else if (e1 != e2) {
			return e1 - e2;
		}

		// routes
		if (r1.segments.size() == r2.segments.size()) {
			for (int i = 0; i < r1.segments.size(); ++i) {
				// Compares by identity, so segments are expected to be the shared instances from
				// AppResources.
				if (r1.segments.get(i) != r2.segments.get(i)) {
					return ((RenderStyle)r1.segments.get(i)).style
					       - ((RenderStyle)r2.segments.get(i)).style;
				}
			}
		} else {
			return r1.segments.size() - r2.segments.size();
		}

		// first departures
		for (int i = 0; i < r1.startTimes.size(); ++i) {
			if (!r1.startTimes.get(i).equals(r2.startTimes.get(i))) {
				return ((Integer)r1.startTimes.get(i)).intValue() - ((Integer)r2.startTimes.get(i)).intValue();
			}
		}

		// last arrivals
		for (int i = 0; i < r1.endTimes.size(); ++i) {
			if (!r1.endTimes.get(i).equals(r2.endTimes.get(i))) {
				return ((Integer)r1.endTimes.get(i)).intValue() - ((Integer)r2.endTimes.get(i)).intValue();
			}
		}

		return 0;
	}
}
