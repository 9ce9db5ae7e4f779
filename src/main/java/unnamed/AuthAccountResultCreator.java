package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.AuthAccountResult;

public final class AuthAccountResultCreator implements Parcelable.Creator {
    public AuthAccountResultCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        return new AuthAccountResult[size];
    }

    /**
     * Only field 1 is kept, and it is 0 if absent. All other ids are skipped.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = 0;
        int readHeader = AppResources.readHeader(parcel);
        while (parcel.dataPosition() < readHeader) {
            int position = parcel.readInt();
            switch (0xFFFF & position) {
                case 1:
                    n = AppResources.readInt(parcel, position);
                    continue;
                default:
                    AppResources.skipField(parcel, position);
                    continue;
            }
        }
        // A field that ran past the header's end fails here.
        if (parcel.dataPosition() != readHeader) {
            throw new ParcelException("Overread allowed size end=" + readHeader, parcel);
        }
        return new AuthAccountResult(n);
    }
}
