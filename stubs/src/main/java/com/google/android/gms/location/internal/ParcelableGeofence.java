// Stand-in for the Play Services client's geofence as sent to the service.
package com.google.android.gms.location.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import unnamed.ParcelableGeofenceCreator;

public final class ParcelableGeofence implements SafeParcelable {
    public static final ParcelableGeofenceCreator CREATOR = new ParcelableGeofenceCreator();
    public final int versionCode;
    public final String requestId;
    public final int transitionTypes;
    public final short type;
    public final double latitude;
    public final double longitude;
    public final float radius;
    public final long expirationTime;
    public final int field8;
    public final int field9;

    public ParcelableGeofence(int versionCode, String requestId, int transitionTypes, short type, double latitude,
            double longitude, float radius, long expirationTime, int field8, int field9) {
        this.versionCode = versionCode;
        this.requestId = requestId;
        this.transitionTypes = transitionTypes;
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.expirationTime = expirationTime;
        this.field8 = field8;
        this.field9 = field9;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        throw new UnsupportedOperationException("not a call this app makes");
    }
}
