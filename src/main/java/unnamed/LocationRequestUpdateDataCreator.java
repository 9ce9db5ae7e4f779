package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.location.internal.LocationRequestInternal;
import com.google.android.gms.location.internal.LocationRequestUpdateData;

/**
 * Parcelable creator for LocationRequestUpdateData using the same tagged layout.
 */
public final class LocationRequestUpdateDataCreator implements android.os.Parcelable.Creator
{

    public LocationRequestUpdateDataCreator()
    {
    }

    public static LocationRequestUpdateData readFromParcel(Parcel parcel)
    {
        IBinder callbackBinder = null;
        int size = AppResources.readHeader(parcel);
        int j = 0;
        // Field 1 defaults to 1 when absent, unlike the other values which default to null or 0.
        int l = 1;
        LocationRequestInternal requestInternal = null;
        IBinder listenerBinder = null;
        PendingIntent pendingIntent = null;
        // Reading stops at the end offset returned by the header, so trailing parcel data is left
        // for the caller.
        while (parcel.dataPosition() < size)
        {
            int i = parcel.readInt();
            switch (0xffff & i)
            {
            default:
                AppResources.skipField(parcel, i);
                break;

            case 1:
                l = AppResources.readInt(parcel, i);
                break;

            case 2:
                requestInternal = (LocationRequestInternal)AppResources.readParcelable(parcel, i, LocationRequestInternal.CREATOR);
                break;

            case 3:
                listenerBinder = AppResources.readBinder(parcel, i);
                break;

            case 4:
                pendingIntent = (PendingIntent)AppResources.readParcelable(parcel, i, PendingIntent.CREATOR);
                break;

            case 5:
                callbackBinder = AppResources.readBinder(parcel, i);
                break;

            case 1000:
                j = AppResources.readInt(parcel, i);
                break;
            }
        }
        // A position past the end means a field read more bytes than it declared, so the object is
        // rejected.
        if (parcel.dataPosition() != size)
        {
            throw new ParcelException((new StringBuilder(37)).append("Overread allowed size end=").append(size).toString(), parcel);
        } else
        {
            // The field read as id 1000 is passed first to the constructor.
            return new LocationRequestUpdateData(j, l, requestInternal, listenerBinder, pendingIntent, callbackBinder);
        }
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new LocationRequestUpdateData[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return readFromParcel(parcel);
    }
}
