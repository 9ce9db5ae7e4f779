// Stand-in for the Play Services client's geofence as sent to the service.
package com.google.android.gms.location.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import unnamed.ParcelableGeofenceCreator;

public final class ParcelableGeofence implements SafeParcelable {
    public static final ParcelableGeofenceCreator CREATOR = new ParcelableGeofenceCreator();

    /**
     * Drops every argument, and writeToParcel throws; the library class keeps and parcels these
     * fields.
     */
    public ParcelableGeofence(int versionCode, String requestId, int transitionTypes, short type, double latitude,
            double longitude, float radius, long expirationTime, int notificationResponsiveness,
            int loiteringDelay) {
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
