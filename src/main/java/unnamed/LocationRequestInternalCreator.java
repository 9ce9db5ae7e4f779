package unnamed;

import android.os.Parcel;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.internal.ClientIdentity;
import com.google.android.gms.location.internal.LocationRequestInternal;

import java.util.List;

/**
 * Parcelable creator that reads LocationRequestInternal from the field-tagged parcel format.
 */
public final class LocationRequestInternalCreator implements android.os.Parcelable.Creator
{

    public LocationRequestInternalCreator()
    {
    }

    /**
     * Fields may arrive in any order and absent ones keep their defaults, for example flags 3 and
     * 4 default to true.
     */
    public static LocationRequestInternal readFromParcel(Parcel parcel)
    {
        int size = AppResources.readHeader(parcel);
        List clientIdentities = LocationRequestInternal.a;
        String tag = null;
        LocationRequest request = null;
        boolean flagField7 = false;
        boolean flagField2 = false;
        boolean flagField3 = true;
        boolean flagField4 = true;
        int i = 0;
        while (parcel.dataPosition() < size)
        {
            int j = parcel.readInt();
            // The low 16 bits of each header hold the field id; the rest describes the field size.
            switch (0xffff & j)
            {
            default:
                // Unknown field ids are skipped so newer writers stay readable.
                AppResources.skipField(parcel, j);
                break;

            case 1:
                request = (LocationRequest)AppResources.readParcelable(parcel, j, LocationRequest.CREATOR);
                break;

            case 2:
                flagField2 = AppResources.readBoolean(parcel, j);
                break;

            case 3:
                flagField3 = AppResources.readBoolean(parcel, j);
                break;

            case 4:
                flagField4 = AppResources.readBoolean(parcel, j);
                break;

            case 5:
                clientIdentities = AppResources.readTypedList(parcel, j, ClientIdentity.CREATOR);
                break;

            case 6:
                tag = AppResources.readString(parcel, j);
                break;

            case 7:
                flagField7 = AppResources.readBoolean(parcel, j);
                break;

            case 1000:
                i = AppResources.readInt(parcel, j);
                break;
            }
        }
        // Ending past the object's declared end means a field overran its length, so the read is
        // rejected.
        if (parcel.dataPosition() != size)
        {
            throw new ParcelException((new StringBuilder(37)).append("Overread allowed size end=").append(size).toString(), parcel);
        } else
        {
            return new LocationRequestInternal(i, request, flagField2, flagField3, flagField4, clientIdentities, tag, flagField7);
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
        return readFromParcel(parcel);
    }
}
