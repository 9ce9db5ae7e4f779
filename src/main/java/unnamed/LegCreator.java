/*
 * Turns a parcel written by JourneyLeg.writeToParcel back into a leg. The stored type decides
 * whether to go through the walking factory or the transit builder.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Reads type and points first, then only for non-walking legs the route and times, matching
 * JourneyLeg.writeToParcel.
 */
final class LegCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel in) {
        // This loader is used for the point array only; the route and times read with their own
        // classes' loaders.
        final ClassLoader loader = Point.class.getClassLoader();
        final int type = in.readInt();
        // readParcelableArray always returns a Parcelable[], so copy it into a typed array
        final Parcelable[] points = in.readParcelableArray(loader);
        // An element that is not a Point makes copyOf throw ArrayStoreException.
        final Point[] segments = Arrays.copyOf(points, points.length, Point[].class);

        if (type == 0) {
            // A walking leg is rebuilt from exactly two points, so any other count is rejected
            // rather than dropping or padding points.
            if (segments.length != 2) {
                throw new RuntimeException("Walking legs must have exactly two points");
            }
            return JourneyLeg.createWalkingLeg(segments[0], segments[1]);
        } else {
            final RouteDescriptionWithHeadsign route = in.<RouteDescriptionWithHeadsign>readParcelable(RouteDescriptionWithHeadsign.class.getClassLoader());
            final Parcelable[] times = in.readParcelableArray(Timestamp.class.getClassLoader());
            final Timestamp[] departureTimes = Arrays.copyOf(times, times.length, Timestamp[].class);
            // Points and times are added in parcel order, so route and departure order survive the
            // round trip.
            return JourneyLeg.transitLegBuilder(route).addPoints(segments).addDepartureTimes(departureTimes).build();
        }
    }

    @Override
    public final Object[] newArray(final int size) {
        return new JourneyLeg[size];
    }
}
