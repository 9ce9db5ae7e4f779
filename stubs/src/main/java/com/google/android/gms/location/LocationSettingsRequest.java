// Stand-in for the Play Services client's location settings check request (com.google.android.gms.location.LocationSettingsRequest).
package com.google.android.gms.location;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

import unnamed.AppResources;
import unnamed.LocationSettingsRequestCreator;

public final class LocationSettingsRequest implements SafeParcelable {
    public static final LocationSettingsRequestCreator CREATOR = new LocationSettingsRequestCreator();
    public final int versionCode;
    public final List locationRequests;
    public final boolean alwaysShow;
    public final boolean field3;
    public final boolean field4;

    public LocationSettingsRequest(List locationRequests, boolean alwaysShow, boolean field3, boolean field4) {
        this(1, locationRequests, alwaysShow, field3, field4);
    }

    public LocationSettingsRequest(int versionCode, List locationRequests, boolean alwaysShow, boolean field3, boolean field4) {
        this.versionCode = versionCode;
        this.locationRequests = locationRequests;
        this.alwaysShow = alwaysShow;
        this.field3 = field3;
        this.field4 = field4;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = AppResources.beginObjectHeader(out, 20293);
        AppResources.writeTypedList(out, 1, locationRequests, false);
        AppResources.writeBoolean(out, 2, alwaysShow);
        AppResources.writeBoolean(out, 3, field3);
        AppResources.writeBoolean(out, 4, field4);
        AppResources.writeInt(out, 1000, versionCode);
        AppResources.finishObjectHeader(out, start);
    }
}
