/*
 * Rebuilds the pair by reading the route description first and then the headsign string; Java
 * evaluates the arguments left to right, which keeps that read order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class RouteDescriptionWithHeadsignCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel in) {
        return RouteDescriptionWithHeadsign.create((RouteDescription) in.<RouteDescription>readParcelable(RouteDescription.class.getClassLoader()), in.readString());
    }

    @Override
    public final Object[] newArray(final int size) {
        return new RouteDescriptionWithHeadsign[size];
    }
}
