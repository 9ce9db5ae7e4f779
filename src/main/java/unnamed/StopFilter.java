package unnamed;

import android.location.Location;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Filters stops so that they aren't too close together.
 * Choose good stops, and discard all stops that are too
 * close to the chosen ones.
 */
public final class StopFilter {
	private final int maxDistance;
	final PackedIntList[] routes;
	final Stop[] stops;

	public StopFilter(final PackedIntList[] routes, final Stop[] stops,
	                  final int maxDistance) {
		this.routes = routes;
		this.stops = stops;
		this.maxDistance = maxDistance;
	}

	/**
	 * Picks the most notable stops from <code>allIds</code>, discarding all stops
	 * that are near them.
	 *
	 * @param allIds a list of mostly unordered stop numbers
	 * @return an array of most notable stops
	 */
	public final int[] deduplicate(final ArrayList allIds) {
		// Copies into Integer objects so the array can be sorted with a Comparator.
		final Integer[] sortedIds = new Integer[allIds.size()];
		for (int i = 0; i < sortedIds.length; ++i) {
			sortedIds[i] = (Integer)allIds.get(i);
		}

		// Stops serving the most routes come first, so they win over nearby stops with fewer
		// routes.
		Arrays.sort(sortedIds, new StopComparator(this));

		// LinkedHashSet keeps the chosen stops in their sorted order and drops repeated ids.
		final Set chosen = new LinkedHashSet();
		for (final int stop : sortedIds) {
			// A stop is kept only when it is at least maxDistance metres from every stop already
			// kept.
			if (!isWithinRange(stop, chosen, maxDistance)) {
				chosen.add(stop);
			}
		}
		final int[] selected = new int[chosen.size()];
		final Iterator it = chosen.iterator();
		for (int i = 0; it.hasNext(); ++i) {
			selected[i] = ((Integer)it.next()).intValue();
		}
		return selected;
	}

	/**
	 * Checks whether stopId is too close to any of the stops in others.
	 */
	private final boolean isWithinRange(final int stopId, Collection others,
	                                    final int maxDistance) {
		final Stop stop = stops[stopId];
		// Coordinates are stored as integer microdegrees; 52500000 becomes 52.5 degrees.
		final double lat1 = 1.0E-6D * stop.latE6;
		final double lng1 = 1.0E-6D * stop.lngE6;

		final float[] result = new float[1];
		final Iterator it = others.iterator();
		while (it.hasNext()) {
			final int otherId = ((Integer)it.next()).intValue();
			final Stop other = stops[otherId];
			final double lat2 = 1.0E-6D * other.latE6;
			final double lng2 = 1.0E-6D * other.lngE6;
			Location.distanceBetween(lat1, lng1, lat2, lng2, result);
			// Location.distanceBetween puts the distance in metres into result[0].
			if (result[0] < maxDistance) {
				return true;
			}
		}
		return false;
	}
}
