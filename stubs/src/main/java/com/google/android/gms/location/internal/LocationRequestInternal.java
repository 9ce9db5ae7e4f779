// Stand-in for the Play Services client's wrapper of a location request as sent to the service.
package com.google.android.gms.location.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.location.LocationRequest;

import java.util.Collections;
import java.util.List;

import unnamed.AppResources;
import unnamed.LocationRequestInternalCreator;

public final class LocationRequestInternal implements SafeParcelable {
    public static final LocationRequestInternalCreator CREATOR = new LocationRequestInternalCreator();
    /** No client identities. */
    public static final List a = Collections.emptyList();
    public final int versionCode;
    public final LocationRequest request;
    public final boolean flagField2;
    public final boolean flagField3;
    public final boolean flagField4;
    public final List clientIdentities;
    public final String tag;
    public final boolean flagField7;

    public LocationRequestInternal(int versionCode, LocationRequest request, boolean flagField2, boolean flagField3,
            boolean flagField4, List clientIdentities, String tag, boolean flagField7) {
        this.versionCode = versionCode;
        this.request = request;
        this.flagField2 = flagField2;
        this.flagField3 = flagField3;
        this.flagField4 = flagField4;
        this.clientIdentities = clientIdentities;
        this.tag = tag;
        this.flagField7 = flagField7;
    }

    public static LocationRequestInternal a(LocationRequest request) {
        return new LocationRequestInternal(1, request, false, true, true, a, null, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = AppResources.beginObjectHeader(out, 20293);
        AppResources.writeParcelable(out, 1, request, flags, false);
        AppResources.writeBoolean(out, 2, flagField2);
        AppResources.writeBoolean(out, 3, flagField3);
        AppResources.writeBoolean(out, 4, flagField4);
        AppResources.writeTypedList(out, 5, clientIdentities, false);
        AppResources.writeString(out, 6, tag, false);
        AppResources.writeBoolean(out, 7, flagField7);
        AppResources.writeInt(out, 1000, versionCode);
        AppResources.finishObjectHeader(out, start);
    }
}
