/*
 * Rebuilds a LocationAvailability from a parcel. It reads the cell status from field 1, the wifi
 * status from field 2, an elapsed realtime from field 3, the status from field 4 and the version
 * code from field 1000, skipping unknown ids until the header's end position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationAvailability;

public final class LocationAvailabilityCreator
implements Parcelable.Creator {
    public static LocationAvailability parseFromParcel(Parcel parcel) {
        int end = AppResources.readHeader(parcel);
        // These starting values are what the result gets when a field is absent.
        int status = 1000;
        int wifiStatus = 1;
        int cellStatus = 1;
        long elapsedRealtime = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xFFFF & header) {
                default: {
                    AppResources.skipField(parcel, header);
                    continue;
                }
                case 2: {
                    wifiStatus = AppResources.readInt(parcel, header);
                    continue;
                }
                case 4: {
                    status = AppResources.readInt(parcel, header);
                    continue;
                }
                case 1: {
                    cellStatus = AppResources.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    elapsedRealtime = AppResources.readLong(parcel, header);
                    continue;
                }
                // Falls out of the switch into the version read; every other case skips it with
                // continue.
                case 1000: 
            }
            versionCode = AppResources.readInt(parcel, header);
        }
        if (parcel.dataPosition() != end) {
            throw new ParcelException("Overread allowed size end=" + end, parcel);
        }
        // The constructor takes status before cell and wifi status, not in field-id order.
        return new LocationAvailability(versionCode, status, cellStatus, wifiStatus, elapsedRealtime);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationAvailability[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return LocationAvailabilityCreator.parseFromParcel(parcel);
    }
}
