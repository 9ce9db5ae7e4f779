/*
 * Rebuilds a Timestamp by reading epoch seconds then offset, the order Timestamp.writeToParcel
 * writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class TimestampCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return Timestamp.of(parcel.readLong(), parcel.readInt());
    }

    @Override
    public final Object[] newArray(final int size) {
        return new Timestamp[size];
    }
}
