package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.signin.internal.CheckServerAuthResult;

import java.util.ArrayList;

public final class CheckServerAuthResultCreator implements Parcelable.Creator {
    public CheckServerAuthResultCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        return new CheckServerAuthResult[size];
    }

    /**
     * Field 1 is an int, 2 a boolean and 3 a Scope list. The list stays null when absent.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean field2 = false;
        int readHeader = AppResources.readHeader(parcel);
        ArrayList arrayList = null;
        int n = 0;
        while (parcel.dataPosition() < readHeader) {
            int position = parcel.readInt();
            switch (0xFFFF & position) {
                case 1:
                    n = AppResources.readInt(parcel, position);
                    continue;
                case 2:
                    field2 = AppResources.readBoolean(parcel, position);
                    continue;
                case 3:
                    arrayList = AppResources.readTypedList(parcel, position, Scope.CREATOR);
                    // Break then continue has the same effect as the other cases' continue.
                    break;

                default:
                    AppResources.skipField(parcel, position);
            }
            continue;
        }
        // A field that overran the header's end fails here.
        if (parcel.dataPosition() != readHeader) {
            throw new ParcelException("Overread allowed size end=" + readHeader, parcel);
        }
        return new CheckServerAuthResult(n, field2, arrayList);
    }
}
