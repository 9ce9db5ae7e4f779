/*
 * Rebuilds a Route from the four int arrays written by Route.writeToParcel, reading them in the
 * same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class RouteCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(final Parcel in) {
		final Route route = new Route();
		final int[] stopNumbers = in.createIntArray();
		for (int i : stopNumbers) {
			// Stop numbers index AppResources.getStops() and segment numbers index getRoutes(), so
			// a round trip holds when Stop.index and RenderStyle.style match those positions.
			route.stops.add(AppResources.getStops()[i]);
		}

		final int[] segmentNumbers = in.createIntArray();
		for (int i : segmentNumbers) {
			route.segments.add(AppResources.getRoutes()[i]);
		}

		final int[] startTimes = in.createIntArray();
		for (final int i : startTimes) {
			route.startTimes.add(i);
		}
		final int[] endTimes = in.createIntArray();
		for (final int i : endTimes) {
			route.endTimes.add(i);
		}
		return route;
	}

	@Override
	public final Object[] newArray(int size) {
		return new Route[size];
	}
}
