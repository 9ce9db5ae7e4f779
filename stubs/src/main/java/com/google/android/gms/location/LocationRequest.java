// Stand-in for the Play Services client's fused location request (com.google.android.gms.location.LocationRequest).
package com.google.android.gms.location;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import unnamed.AppResources;
import unnamed.LocationRequestCreator;

public final class LocationRequest implements SafeParcelable {
    public static final LocationRequestCreator CREATOR = new LocationRequestCreator();
    public final int versionCode;
    /**
     * Fields are set directly without checks, unlike Play Services' setters, which reject negative
     * intervals.
     */
    public int priority;
    public long interval;
    public long fastestInterval;
    public boolean fastestIntervalSet;
    public long expirationTime;
    public int numUpdates;
    public float smallestDisplacement;
    public long maxWaitTime;

    /** The creator's defaults for absent fields. */
    public LocationRequest() {
        this(1, 102, 3600000, 600000, false, Long.MAX_VALUE, Integer.MAX_VALUE, 0.0f, 0);
    }

    public LocationRequest(int versionCode, int priority, long interval, long fastestInterval, boolean fastestIntervalSet,
            long expirationTime, int numUpdates, float smallestDisplacement, long maxWaitTime) {
        this.versionCode = versionCode;
        this.priority = priority;
        this.interval = interval;
        this.fastestInterval = fastestInterval;
        this.fastestIntervalSet = fastestIntervalSet;
        this.expirationTime = expirationTime;
        this.numUpdates = numUpdates;
        this.smallestDisplacement = smallestDisplacement;
        this.maxWaitTime = maxWaitTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = AppResources.beginObjectHeader(out, 20293);
        AppResources.writeInt(out, 1, priority);
        AppResources.writeLong(out, 2, interval);
        AppResources.writeLong(out, 3, fastestInterval);
        AppResources.writeBoolean(out, 4, fastestIntervalSet);
        AppResources.writeLong(out, 5, expirationTime);
        AppResources.writeInt(out, 6, numUpdates);
        AppResources.writeFloat(out, 7, smallestDisplacement);
        AppResources.writeLong(out, 8, maxWaitTime);
        AppResources.writeInt(out, 1000, versionCode);
        AppResources.finishObjectHeader(out, start);
    }
}
