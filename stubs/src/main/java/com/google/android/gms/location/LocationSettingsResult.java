// Stand-in for the Play Services client's location settings check result (com.google.android.gms.location.LocationSettingsResult).
package com.google.android.gms.location;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import unnamed.AppResources;
import unnamed.LocationSettingsResultCreator;
import unnamed.Result;

public final class LocationSettingsResult implements Result, SafeParcelable {
    public static final LocationSettingsResultCreator CREATOR = new LocationSettingsResultCreator();
    public final int versionCode;
    public final Status status;
    public final LocationSettingsStates states;

    public LocationSettingsResult(Status status) {
        this(1, status, null);
    }

    public LocationSettingsResult(int versionCode, Status status, LocationSettingsStates states) {
        this.versionCode = versionCode;
        this.status = status;
        this.states = states;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = AppResources.beginObjectHeader(out, 20293);
        AppResources.writeParcelable(out, 1, status, flags, false);
        AppResources.writeParcelable(out, 2, states, flags, false);
        AppResources.writeInt(out, 1000, versionCode);
        AppResources.finishObjectHeader(out, start);
    }
}
