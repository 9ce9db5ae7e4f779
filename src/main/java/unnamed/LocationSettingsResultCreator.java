/*
 * Decodes a LocationSettingsResult by walking tagged fields until the end offset from readHeader.
 * Field 1 is a Status, field 2 a LocationSettingsStates and field 1000 the version code; each
 * unknown id is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;

public final class LocationSettingsResultCreator implements Parcelable.Creator {
    public LocationSettingsResultCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationSettingsResult[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = AppResources.readHeader(parcel);
        // Both objects stay null if their fields are missing and are passed on as null. Field
        // order in the parcel does not matter, because each case only stores its value.
        LocationSettingsStates locationSettingsStates = null;
        int versionCode = 0;
        Status status = null;
        while (parcel.dataPosition() < readHeader) {
            int position = parcel.readInt();
            // A repeated id overwrites the value stored from its earlier occurrence.
            switch (0xFFFF & position) {
                case 1:
                    status = (Status) AppResources.readParcelable(parcel, position, Status.CREATOR);
                    continue;
                case 2:
                    locationSettingsStates = (LocationSettingsStates) AppResources.readParcelable(parcel, position, LocationSettingsStates.CREATOR);
                    continue;
                case 1000:
                    versionCode = AppResources.readInt(parcel, position);
                    continue;
                default:
                    AppResources.skipField(parcel, position);
                    continue;
            }
        }
        // Reading past end means a field overran its declared size, so no result is built.
        if (parcel.dataPosition() != readHeader) {
            throw new ParcelException("Overread allowed size end=" + readHeader, parcel);
        }
        return new LocationSettingsResult(versionCode, status, locationSettingsStates);
    }
}
