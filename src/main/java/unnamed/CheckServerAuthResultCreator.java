/*
 * Decodes a CheckServerAuthResult by walking tagged fields until the end offset from readHeader.
 * Field 1 is the version code, field 2 the boolean passed as valid, and field 3 a typed list of
 * Scope. Other ids are skipped.
 */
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

    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean valid = false;
        int end = AppResources.readHeader(parcel);
        // Stays null when field 3 is absent, and the constructor then receives null.
        ArrayList scopes = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xFFFF & header) {
                case 1:
                    versionCode = AppResources.readInt(parcel, header);
                    continue;
                case 2:
                    valid = AppResources.readBoolean(parcel, header);
                    continue;
                case 3:
                    scopes = AppResources.readTypedList(parcel, header, Scope.CREATOR);
                    // This break only leaves the switch; the continue below resumes the loop just
                    // as the other cases do.
                    break;

                default:
                    AppResources.skipField(parcel, header);
            }
            continue;
        }
        // Since the loop stops at or past end, inequality means the last field overran its size.
        if (parcel.dataPosition() != end) {
            throw new ParcelException("Overread allowed size end=" + end, parcel);
        }
        return new CheckServerAuthResult(versionCode, valid, scopes);
    }
}
