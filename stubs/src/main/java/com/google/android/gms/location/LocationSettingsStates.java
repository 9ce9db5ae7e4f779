// Stand-in for the Play Services client's location settings states (seven flags, ids 1 to 7).
package com.google.android.gms.location;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import unnamed.AppResources;
import unnamed.LocationSettingsStatesCreator;

public final class LocationSettingsStates implements SafeParcelable {
    public static final LocationSettingsStatesCreator CREATOR = new LocationSettingsStatesCreator();
    public final int versionCode;
    public final boolean[] flags;

    public LocationSettingsStates(int versionCode, boolean field1, boolean field2, boolean field3, boolean field4,
            boolean field5, boolean field6, boolean field7) {
        this.versionCode = versionCode;
        this.flags = new boolean[] {field1, field2, field3, field4, field5, field6, field7};
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int writeFlags) {
        int start = AppResources.beginObjectHeader(out, 20293);
        for (int i = 0; i < flags.length; i++) {
            AppResources.writeBoolean(out, i + 1, flags[i]);
        }
        AppResources.writeInt(out, 1000, versionCode);
        AppResources.finishObjectHeader(out, start);
    }
}
