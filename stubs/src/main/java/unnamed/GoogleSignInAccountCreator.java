// Stand-in for the Play Services sign-in client's creator of GoogleSignInAccount.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.GoogleSignInAccount;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        // This always throws, where the Play Services creator reads an account from the parcel.
        throw new UnsupportedOperationException("not a call this app makes");
    }

    @Override
    public Object[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}
