// Stand-in for the Play Services client's location availability (com.google.android.gms.location.LocationAvailability).
package com.google.android.gms.location;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import unnamed.AppResources;
import unnamed.LocationAvailabilityCreator;

public final class LocationAvailability implements SafeParcelable {
    public static final LocationAvailabilityCreator CREATOR = new LocationAvailabilityCreator();
    public final int versionCode;
    public final int status;
    public final int cellStatus;
    public final int wifiStatus;
    public final long elapsedRealtime;

    public LocationAvailability(int versionCode, int status, int cellStatus, int wifiStatus, long elapsedRealtime) {
        this.versionCode = versionCode;
        this.status = status;
        this.cellStatus = cellStatus;
        this.wifiStatus = wifiStatus;
        this.elapsedRealtime = elapsedRealtime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = AppResources.beginObjectHeader(out, 20293);
        AppResources.writeInt(out, 1, cellStatus);
        AppResources.writeInt(out, 2, wifiStatus);
        AppResources.writeLong(out, 3, elapsedRealtime);
        AppResources.writeInt(out, 4, status);
        AppResources.writeInt(out, 1000, versionCode);
        AppResources.finishObjectHeader(out, start);
    }
}
