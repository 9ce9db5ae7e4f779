// Stand-in for the Play Services client's activity recognition result (com.google.android.gms.location.ActivityRecognitionResult).
package com.google.android.gms.location;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

import unnamed.ActivityRecognitionResultCreator;
import unnamed.AppResources;

public final class ActivityRecognitionResult implements SafeParcelable {
    public static final ActivityRecognitionResultCreator CREATOR = new ActivityRecognitionResultCreator();
    public final int versionCode;
    public final List<DetectedActivity> activities;
    public final long timeMillis;
    public final long elapsedRealtimeMillis;
    public final int extraInfo;

    /**
     * Takes any list and times as given, unlike the library's result, which rejects an empty
     * activity list or times that are not positive.
     */
    public ActivityRecognitionResult(int versionCode, List<DetectedActivity> activities, long timeMillis,
            long elapsedRealtimeMillis, int extraInfo) {
        this.versionCode = versionCode;
        this.activities = activities;
        this.timeMillis = timeMillis;
        this.elapsedRealtimeMillis = elapsedRealtimeMillis;
        this.extraInfo = extraInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = AppResources.beginObjectHeader(out, 20293);
        AppResources.writeTypedList(out, 1, activities, false);
        AppResources.writeLong(out, 2, timeMillis);
        AppResources.writeLong(out, 3, elapsedRealtimeMillis);
        AppResources.writeInt(out, 4, extraInfo);
        AppResources.writeInt(out, 1000, versionCode);
        AppResources.finishObjectHeader(out, start);
    }
}
