// Stand-in for the Play Services client's geofencing request (com.google.android.gms.location.GeofencingRequest).
package com.google.android.gms.location;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

import unnamed.GeofencingRequestCreator;

/**
 * Ignores its arguments and can't be parcelled, unlike the library's request.
 */
public final class GeofencingRequest implements SafeParcelable {
    public static final GeofencingRequestCreator CREATOR = new GeofencingRequestCreator();

    public GeofencingRequest(int versionCode, List geofences, int initialTrigger) {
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
