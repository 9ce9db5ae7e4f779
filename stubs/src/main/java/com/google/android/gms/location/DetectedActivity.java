// Stand-in for the Play Services client's detected activity: type and confidence (c).
package com.google.android.gms.location;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import unnamed.AppResources;
import unnamed.DetectedActivityCreator;

public final class DetectedActivity implements SafeParcelable {
    public static final DetectedActivityCreator CREATOR = new DetectedActivityCreator();
    public final int versionCode;
    public final int type;
    /** Confidence. */
    public final int c;

    public DetectedActivity(int versionCode, int type, int confidence) {
        this.versionCode = versionCode;
        this.type = type;
        this.c = confidence;
    }

    /** The activity type. */
    public int a() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = AppResources.beginObjectHeader(out, 20293);
        AppResources.writeInt(out, 1, type);
        AppResources.writeInt(out, 2, c);
        AppResources.writeInt(out, 1000, versionCode);
        AppResources.finishObjectHeader(out, start);
    }
}
