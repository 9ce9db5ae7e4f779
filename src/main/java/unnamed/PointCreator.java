/*
 * Rebuilds a Point by reading name, latitude and longitude in the order writeToParcel wrote them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class PointCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel in) {
        return Point.create(in.readString(), in.readInt(), in.readInt());
    }

    @Override
    public final Object[] newArray(final int size) {
        return new Point[size];
    }
}
