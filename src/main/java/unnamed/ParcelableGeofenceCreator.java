package unnamed;

import android.os.Parcel;

import com.google.android.gms.location.internal.ParcelableGeofence;

/**
 * Parcelable creator for ParcelableGeofence in the tagged field layout.
 */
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
        float f = 0.0F;
        int size = AppResources.readHeader(parcel);
        String s = null;
        short shortValue = 0;
        double d = 0.0D;
        double d1 = 0.0D;
        int i = 0;
        long l = 0L;
        int j = 0;
        // Field 9 defaults to -1 when absent; every other numeric field defaults to zero.
        int k = -1;
        int versionCode = 0;
        while (parcel.dataPosition() < size)
        {
            int header = parcel.readInt();
            switch (0xffff & header)
            {
            default:
                AppResources.skipField(parcel, header);
                break;

            case 1:
                s = AppResources.readString(parcel, header);
                break;

            case 2:
                l = AppResources.readLong(parcel, header);
                break;

            case 3:
                // Field 3 must occupy exactly four bytes; the int is then narrowed to a short,
                // keeping only its low 16 bits.
                AppResources.enforceFieldSize(parcel, header, 4);
                shortValue = (short)parcel.readInt();
                break;

            case 4:
                d = AppResources.readDouble(parcel, header);
                break;

            case 5:
                d1 = AppResources.readDouble(parcel, header);
                break;

            case 6:
                f = AppResources.readFloat(parcel, header);
                break;

            case 7:
                i = AppResources.readInt(parcel, header);
                break;

            case 8:
                j = AppResources.readInt(parcel, header);
                break;

            case 9:
                k = AppResources.readInt(parcel, header);
                break;

            case 1000:
                versionCode = AppResources.readInt(parcel, header);
                break;
            }
        }
        // A position beyond the declared end signals a malformed field length and throws.
        if (parcel.dataPosition() != size)
        {
            throw new ParcelException((new StringBuilder(37)).append("Overread allowed size end=").append(size).toString(), parcel);
        } else
        {
            // Constructor order differs from field-id order, so the arguments must be mapped by
            // id, not position.
            return new ParcelableGeofence(versionCode, s, i, shortValue, d, d1, f, l, j, k);
        }
    }
}
