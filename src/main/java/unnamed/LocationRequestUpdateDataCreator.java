/*
 * Decodes a LocationRequestUpdateData from a header-plus-tagged-fields parcel. Fields may arrive
 * in any order, unknown ids are skipped, and absent fields keep their defaults. The final position
 * check rejects any object whose field reads ran past its declared end.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.location.internal.LocationRequestInternal;
import com.google.android.gms.location.internal.LocationRequestUpdateData;

public final class LocationRequestUpdateDataCreator implements android.os.Parcelable.Creator
{

    public LocationRequestUpdateDataCreator()
    {
    }

    public static LocationRequestUpdateData readFromParcel(Parcel parcel)
    {
        IBinder callbackBinder = null;
        int end = AppResources.readHeader(parcel);
        int versionCode = 0;
        // The operation defaults to 1 when field 1 is absent. The version defaults to 0, and every
        // reference defaults to null.
        int operation = 1;
        LocationRequestInternal requestInternal = null;
        IBinder listenerBinder = null;
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end)
        {
            int header = parcel.readInt();
            // Dispatch uses the low 16 bits of the header. For example, 0x00040005 selects field
            // 5, the callback binder.
            switch (0xffff & header)
            {
            default:
                AppResources.skipField(parcel, header);
                break;

            case 1:
                operation = AppResources.readInt(parcel, header);
                break;

            case 2:
                requestInternal = (LocationRequestInternal)AppResources.readParcelable(parcel, header, LocationRequestInternal.CREATOR);
                break;

            case 3:
                // Fields 3 and 5 are both binders. Field 3 goes into the listener slot and field 5
                // into the final callback slot.
                listenerBinder = AppResources.readBinder(parcel, header);
                break;

            case 4:
                pendingIntent = (PendingIntent)AppResources.readParcelable(parcel, header, PendingIntent.CREATOR);
                break;

            case 5:
                callbackBinder = AppResources.readBinder(parcel, header);
                break;

            case 1000:
                versionCode = AppResources.readInt(parcel, header);
                break;
            }
        }
        if (parcel.dataPosition() != end)
        {
            // Reads that overshoot the declared size fail rather than returning a partly read
            // object.
            throw new ParcelException("Overread allowed size end=" + end, parcel);
        } else
        {
            // Argument order is version, operation, request, listener binder, pending intent,
            // callback binder. Code that builds this object directly, such as
            // LocationClientImpl.onDisconnect, follows the same order.
            return new LocationRequestUpdateData(versionCode, operation, requestInternal, listenerBinder, pendingIntent, callbackBinder);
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
