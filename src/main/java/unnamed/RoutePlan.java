/*
 * Pairs a Route with five per-segment int arrays, each one slot per segment and -1 until set.
 * toString prints the route like Route does, adding each segment's trip index. writeToParcel
 * writes the route as a nested Parcelable and then the five arrays. The Parcel constructor,
 * reached through RoutePlanCreator, reads them back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Holds a route together with per-segment trip data.
 */
public final class RoutePlan implements Parcelable {
	public final Route route;

	/**
	 * For each segment, the trip index; -1 if none.
	 */
	public final int[] tripIndices;

	/**
	 * Further per-segment values, -1 when unset.
	 */
	public final int[] firstTimes;

	public final int[] lastTimes;

	public final int[] rideTimes;

	public final int[] waitTimes;

	public RoutePlan(final Route route) {
		this.route = route;
		// The arrays are sized from the segment count now and do not grow if segments are added to
		// the route later.
		tripIndices = new int[route.segments.size()];
		firstTimes = new int[route.segments.size()];
		lastTimes = new int[route.segments.size()];
		rideTimes = new int[route.segments.size()];
		waitTimes = new int[route.segments.size()];
		Arrays.fill(tripIndices, -1);
		Arrays.fill(firstTimes, -1);
		Arrays.fill(lastTimes, -1);
		Arrays.fill(rideTimes, -1);
		Arrays.fill(waitTimes, -1);
	}

	@Override
	public final String toString() {
		final String[] stopNames = AppResources.getStrings();
		final StringBuilder string = new StringBuilder();
		string.append(stopNames[((Stop) route.stops.get(0)).nameIndex]);
		for (int i = 0; i < route.segments.size(); ++i) {
			final RenderStyle segment = (RenderStyle) route.segments.get(i);
			final int last = ((Integer) route.endTimes.get(i)).intValue();
			final int first = ((Integer) route.startTimes.get(i)).intValue();
			// Shows -1 for a segment whose trip was never set.
			final int trip = tripIndices[i];
			string.append(" -> ").append(ModeNames.getName(segment.mode));
			string.append(' ').append(RouteFormatter.getRouteName(segment));
			string.append("(").append(first).append(":").append(last).append(") / Trip ").append(trip);
			string.append(" -> ").append(stopNames[((Stop) route.stops.get(i + 1)).nameIndex]);
		}
		return string.toString();
	}

	RoutePlan(final Parcel in) {
		// Reads in exactly the order writeToParcel writes; reordering either side shifts every
		// later field.
		route = in.readParcelable(Route.class.getClassLoader());
		tripIndices = in.createIntArray();
		firstTimes = in.createIntArray();
		lastTimes = in.createIntArray();
		rideTimes = in.createIntArray();
		waitTimes = in.createIntArray();
	}

	public static final Creator CREATOR = new RoutePlanCreator();

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(final Parcel dest, final int flags) {
		// The nested route goes through Route's own writeToParcel, read back with Route's class
		// loader.
		dest.writeParcelable(route, flags);
		dest.writeIntArray(tripIndices);
		dest.writeIntArray(firstTimes);
		dest.writeIntArray(lastTimes);
		dest.writeIntArray(rideTimes);
		dest.writeIntArray(waitTimes);
	}
}
