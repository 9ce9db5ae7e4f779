// Stand-in for the Play Services client's raw record read from a Parcel: a byte array.
package unnamed;

import android.os.Parcel;

final class ParcelRecord {
    ParcelRecord(Parcel parcel) {
        parcel.createByteArray();
    }
}
