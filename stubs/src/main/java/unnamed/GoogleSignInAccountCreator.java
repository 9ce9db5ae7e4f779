// Stand-in for the Play Services sign-in client's creator of GoogleSignInAccount (reads what writeToParcel writes).
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.GoogleSignInAccount;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = AppResources.readHeader(parcel);
        int versionCode = 0;
        String[] strings = new String[4];
        Uri photoUrl = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int id = header & 0xFFFF;
            if (id == 1) {
                versionCode = AppResources.readInt(parcel, header);
            } else if (id >= 2 && id <= 5) {
                strings[id - 2] = AppResources.readString(parcel, header);
            } else if (id == 6) {
                photoUrl = (Uri) AppResources.readParcelable(parcel, header, Uri.CREATOR);
            } else {
                AppResources.skipField(parcel, header);
            }
        }
        return new GoogleSignInAccount(versionCode, strings[0], strings[1], strings[2], strings[3], photoUrl);
    }

    @Override
    public Object[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}
