/*
 * Rebuilds a ParcelableGeofence from a header-plus-tagged-fields parcel. Fields are read in any
 * order until the header's end offset, and unknown ids are skipped. Every field except the
 * loitering delay defaults to zero or null when absent.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.location.internal.ParcelableGeofence;

public final class ParcelableGeofenceCreator implements android.os.Parcelable.Creator
{

    public ParcelableGeofenceCreator()
    {
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new ParcelableGeofence[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        float radius = 0.0F;
        int end = AppResources.readHeader(parcel);
        String requestId = null;
        short type = 0;
        double latitude = 0.0D;
        double longitude = 0.0D;
        int transitionTypes = 0;
        long expirationTime = 0L;
        int notificationResponsiveness = 0;
        // The loitering delay is the only field defaulting to -1 rather than zero.
        int loiteringDelay = -1;
        int versionCode = 0;
        while (parcel.dataPosition() < end)
        {
            int header = parcel.readInt();
            // Field id comes from the low 16 bits. For example, 0x00080006 selects field 6, the
            // radius.
            switch (0xffff & header)
            {
            default:
                AppResources.skipField(parcel, header);
                break;

            case 1:
                requestId = AppResources.readString(parcel, header);
                break;

            case 2:
                expirationTime = AppResources.readLong(parcel, header);
                break;

            case 3:
                // The field is checked to be exactly 4 bytes before a raw int is read.
                AppResources.enforceFieldSize(parcel, header, 4);
                // The cast keeps only the low 16 bits. For example, 70000 becomes 4464, which is
                // 70000 minus 65536.
                type = (short)parcel.readInt();
                break;

            case 4:
                latitude = AppResources.readDouble(parcel, header);
                break;

            case 5:
                longitude = AppResources.readDouble(parcel, header);
                break;

            case 6:
                radius = AppResources.readFloat(parcel, header);
                break;

            case 7:
                transitionTypes = AppResources.readInt(parcel, header);
                break;

            case 8:
                notificationResponsiveness = AppResources.readInt(parcel, header);
                break;

            case 9:
                loiteringDelay = AppResources.readInt(parcel, header);
                break;

            case 1000:
                versionCode = AppResources.readInt(parcel, header);
                break;
            }
        }
        if (parcel.dataPosition() != end)
        {
            // An overread signals a malformed or mismatched layout, so the geofence is rejected
            // rather than partly built.
            throw new ParcelException("Overread allowed size end=" + end, parcel);
        } else
        {
            // The constructor order differs from the field ids. Transition types from field 7 come
            // before the type from field 3, and expiration from field 2 follows the radius.
            return new ParcelableGeofence(versionCode, requestId, transitionTypes, type, latitude, longitude, radius, expirationTime, notificationResponsiveness, loiteringDelay);
        }
    }
}
