/*
 * Rebuilds a LocationRequest from a parcel by reading tagged fields 1 to 8 and 1000 up to the end
 * position from the header and skipping unknown ids. It passes the values to the constructor with
 * the version code first, then in field-id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

public final class LocationRequestCreator
implements Parcelable.Creator {
    public static LocationRequest readFromParcel(Parcel parcel) {
        // Each local starts at the value the request gets when its field is absent, so a parcel
        // holding only field 1 still yields the interval, fastest interval and other defaults
        // below.
        int end = AppResources.readHeader(parcel);
        int versionCode = 0;
        int priority = 102;
        long interval = 3600000;
        long fastestInterval = 600000;
        // The flag stays false unless field 4 is present, whether or not field 3 set a fastest
        // interval.
        boolean fastestIntervalSet = false;
        // Without field 5 or field 6, the request carries the largest long or int value for that
        // field.
        long expirationTime = Long.MAX_VALUE;
        int numUpdates = Integer.MAX_VALUE;
        float smallestDisplacement = 0.0f;
        long maxWaitTime = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xFFFF & header) {
                default: {
                    AppResources.skipField(parcel, header);
                    continue;
                }
                case 1: {
                    priority = AppResources.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    interval = AppResources.readLong(parcel, header);
                    continue;
                }
                case 3: {
                    fastestInterval = AppResources.readLong(parcel, header);
                    continue;
                }
                case 4: {
                    fastestIntervalSet = AppResources.readBoolean(parcel, header);
                    continue;
                }
                case 5: {
                    expirationTime = AppResources.readLong(parcel, header);
                    continue;
                }
                case 6: {
                    numUpdates = AppResources.readInt(parcel, header);
                    continue;
                }
                case 7: {
                    smallestDisplacement = AppResources.readFloat(parcel, header);
                    continue;
                }
                case 8: {
                    maxWaitTime = AppResources.readLong(parcel, header);
                    continue;
                }
                // No body and no continue, so the version read below runs only for field 1000.
                case 1000: 
            }
            versionCode = AppResources.readInt(parcel, header);
        }
        if (parcel.dataPosition() != end) {
            throw new ParcelException("Overread allowed size end=" + end, parcel);
        }
        return new LocationRequest(versionCode, priority, interval, fastestInterval, fastestIntervalSet, expirationTime, numUpdates, smallestDisplacement, maxWaitTime);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return LocationRequestCreator.readFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationRequest[size];
    }
}
