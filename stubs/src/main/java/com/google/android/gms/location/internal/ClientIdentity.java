// Stand-in for the Play Services client's identity of a calling app (uid and package).
package com.google.android.gms.location.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import unnamed.AppResources;
import unnamed.ClientIdentityCreator;

public final class ClientIdentity implements SafeParcelable {
    public static final ClientIdentityCreator CREATOR = new ClientIdentityCreator();
    public final int versionCode;
    public final int uid;
    public final String packageName;

    public ClientIdentity(int versionCode, int uid, String packageName) {
        this.versionCode = versionCode;
        this.uid = uid;
        this.packageName = packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = AppResources.beginObjectHeader(out, 20293);
        AppResources.writeInt(out, 1, uid);
        AppResources.writeString(out, 2, packageName, false);
        AppResources.writeInt(out, 1000, versionCode);
        AppResources.finishObjectHeader(out, start);
    }
}
