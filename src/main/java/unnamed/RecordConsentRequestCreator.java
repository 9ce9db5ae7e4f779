/*
 * Decodes a RecordConsentRequest. Field 1 is the version code, field 2 an Account, field 3 an
 * array of Scope and field 4 the calling package name. Other ids are skipped, and the result is
 * built only if the end offset is matched exactly.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.signin.internal.RecordConsentRequest;

public final class RecordConsentRequestCreator implements Parcelable.Creator {
    public RecordConsentRequestCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        return new RecordConsentRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int versionCode = 0;
        int readHeader = AppResources.readHeader(parcel);
        String callingPackage = null;
        // The account, scope array and package stay null when their fields are absent, and the
        // constructor receives them as null.
        Scope[] scopeArray = null;
        Account account = null;
        while (parcel.dataPosition() < readHeader) {
            int position = parcel.readInt();
            switch (0xFFFF & position) {
                case 1:
                    versionCode = AppResources.readInt(parcel, position);
                    continue;
                case 2:
                    account = (Account) AppResources.readParcelable(parcel, position, Account.CREATOR);
                    continue;
                case 3:
                    scopeArray = (Scope[]) AppResources.readTypedArray(parcel, position, Scope.CREATOR);
                    continue;
                case 4:
                    callingPackage = AppResources.readString(parcel, position);
                    continue;
                default:
                    AppResources.skipField(parcel, position);
                    continue;
            }
        }
        // A mismatch can only mean overreading, because the loop stops once the position reaches
        // end.
        if (parcel.dataPosition() != readHeader) {
            throw new ParcelException("Overread allowed size end=" + readHeader, parcel);
        }
        return new RecordConsentRequest(versionCode, account, scopeArray, callingPackage);
    }
}
