/*
 * Rebuilds an AuthAccountResult from a parcel. It reads the end offset from readHeader, then walks
 * tagged fields up to it. Field 1 becomes the version code, and every other id goes to skipField.
 */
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

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int versionCode = 0;
        int end = AppResources.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header; for example, 0x00040001 & 0xFFFF is
            // 1, which selects the version case.
            switch (0xFFFF & header) {
                case 1:
                    versionCode = AppResources.readInt(parcel, header);
                    continue;
                default:
                    AppResources.skipField(parcel, header);
                    continue;
            }
        }
        // The loop exits only once the position reaches or passes end, so a mismatch means a field
        // read beyond the declared size and no result is built.
        if (parcel.dataPosition() != end) {
            throw new ParcelException("Overread allowed size end=" + end, parcel);
        }
        return new AuthAccountResult(versionCode);
    }
}
