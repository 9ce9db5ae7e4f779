/*
 * Rebuilds a LocationRequestInternal from a parcel laid out as a header followed by tagged fields.
 * AppResources.readHeader returns the end offset of the object. The loop then reads one field
 * header at a time, dispatches on its field id, skips ids it does not know, and stops at the end
 * offset. Fields that never appear keep their defaults.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.internal.ClientIdentity;
import com.google.android.gms.location.internal.LocationRequestInternal;

import java.util.List;

public final class LocationRequestInternalCreator implements android.os.Parcelable.Creator
{

    public LocationRequestInternalCreator()
    {
    }

    public static LocationRequestInternal readFromParcel(Parcel parcel)
    {
        int end = AppResources.readHeader(parcel);
        // The client identity list defaults to LocationRequestInternal.a when field 5 is absent.
        List clientIdentities = LocationRequestInternal.a;
        String tag = null;
        LocationRequest request = null;
        boolean flagField7 = false;
        boolean flagField2 = false;
        // Fields 3 and 4 default to true when absent, whereas fields 2 and 7 default to false.
        boolean flagField3 = true;
        boolean flagField4 = true;
        int versionCode = 0;
        while (parcel.dataPosition() < end)
        {
            int header = parcel.readInt();
            // Only the low 16 bits select the field. For example, a header of 0x00040002 selects
            // field 2, and the whole header is still passed on so AppResources can read the field.
            switch (0xffff & header)
            {
            default:
                // Skipping unknown ids lets a writer add fields this reader does not know without
                // breaking decoding.
                AppResources.skipField(parcel, header);
                break;

            case 1:
                request = (LocationRequest)AppResources.readParcelable(parcel, header, LocationRequest.CREATOR);
                break;

            case 2:
                flagField2 = AppResources.readBoolean(parcel, header);
                break;

            case 3:
                flagField3 = AppResources.readBoolean(parcel, header);
                break;

            case 4:
                flagField4 = AppResources.readBoolean(parcel, header);
                break;

            case 5:
                clientIdentities = AppResources.readTypedList(parcel, header, ClientIdentity.CREATOR);
                break;

            case 6:
                tag = AppResources.readString(parcel, header);
                break;

            case 7:
                flagField7 = AppResources.readBoolean(parcel, header);
                break;

            case 1000:
                versionCode = AppResources.readInt(parcel, header);
                break;
            }
        }
        // Landing past end means a field read consumed more bytes than the object declared, so the
        // whole object is rejected.
        if (parcel.dataPosition() != end)
        {
            throw new ParcelException("Overread allowed size end=" + end, parcel);
        } else
        {
            // The constructor order differs from the field ids, because field 7 is passed last,
            // after the tag from field 6.
            return new LocationRequestInternal(versionCode, request, flagField2, flagField3, flagField4, clientIdentities, tag, flagField7);
        }
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new LocationRequestInternal[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Delegates so that CREATOR users and direct readFromParcel callers share one decoding
        // path.
        return readFromParcel(parcel);
    }
}
