// Stand-in for the Play Services client's batch of location fixes (com.google.android.gms.location.LocationResult).
package com.google.android.gms.location;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Collections;
import java.util.List;

import unnamed.LocationResultCreator;

public final class LocationResult implements SafeParcelable {
    public static final LocationResultCreator CREATOR = new LocationResultCreator();
    /** No locations. */
    public static final List<Location> a = Collections.emptyList();

    /**
     * Drops both arguments, and writeToParcel throws; the library class keeps and parcels the
     * locations.
     */
    public LocationResult(int versionCode, List<Location> locations) {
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
