/*
 * Rebuilds a route description by reading type, name, color and text color from the parcel into
 * the builder, which throws if the name read back is null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class RouteDescriptionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel in) {
        return RouteDescription.builder()
                .setType(in.readInt())
                .setName(in.readString())
                .setColor(in.readInt())
                .setTextColor(in.readInt())
                .build();
    }

    @Override
    public final Object[] newArray(final int size) {
        return new RouteDescription[size];
    }
}
