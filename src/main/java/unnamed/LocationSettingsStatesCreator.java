/*
 * Decodes a LocationSettingsStates from seven boolean fields with ids 1 to 7, plus a version code
 * at id 1000. It walks tagged fields up to the end offset and skips unknown ids.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationSettingsStates;

public final class LocationSettingsStatesCreator implements Parcelable.Creator {
    public LocationSettingsStatesCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationSettingsStates[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = AppResources.readHeader(parcel);
        // Every flag defaults to false, so an absent field reads as false. For example, a parcel
        // holding only fields 1 and 3, both true, yields true, false, true, false, false, false,
        // false.
        int versionCode = 0;
        boolean field7 = false;
        boolean field6 = false;
        boolean field5 = false;
        boolean field4 = false;
        boolean field3 = false;
        boolean field2 = false;
        boolean field1 = false;
        while (parcel.dataPosition() < readHeader) {
            int position = parcel.readInt();
            // Only the low 16 bits pick the case, so a header whose low half is 1000 sets the
            // version code. A later duplicate of an id overwrites the earlier value.
            switch (0xFFFF & position) {
                case 1:
                    field1 = AppResources.readBoolean(parcel, position);
                    continue;
                case 2:
                    field2 = AppResources.readBoolean(parcel, position);
                    continue;
                case 3:
                    field3 = AppResources.readBoolean(parcel, position);
                    continue;
                case 4:
                    field4 = AppResources.readBoolean(parcel, position);
                    continue;
                case 5:
                    field5 = AppResources.readBoolean(parcel, position);
                    continue;
                case 6:
                    field6 = AppResources.readBoolean(parcel, position);
                    continue;
                case 7:
                    field7 = AppResources.readBoolean(parcel, position);
                    continue;
                case 1000:
                    versionCode = AppResources.readInt(parcel, position);
                    continue;
                default:
                    AppResources.skipField(parcel, position);
                    continue;
            }
        }
        // The loop exits only at or past end, so a mismatch means a field was read beyond the
        // declared size.
        if (parcel.dataPosition() != readHeader) {
            throw new ParcelException("Overread allowed size end=" + readHeader, parcel);
        }
        // The flags are passed in id order, 1 through 7, after the version.
        return new LocationSettingsStates(versionCode, field1, field2, field3, field4, field5, field6, field7);
    }
}
