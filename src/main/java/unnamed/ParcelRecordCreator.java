/*
 * Parcelable.Creator that rebuilds each ParcelRecord by passing the Parcel to its constructor, and
 * allocates null-filled arrays typed as ParcelRecord[] rather than Object[].
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelRecord(parcel);
    }

    @Override
    public final Object[] newArray(int length) {
        return new ParcelRecord[length];
    }
}
