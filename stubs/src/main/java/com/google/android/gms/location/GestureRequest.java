// Stand-in for the Play Services client's gesture request: a list of gesture ids.
package com.google.android.gms.location;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

import unnamed.AppResources;
import unnamed.GestureRequestCreator;

public final class GestureRequest implements SafeParcelable {
    public static final GestureRequestCreator CREATOR = new GestureRequestCreator();
    public final int versionCode;
    public final List<Integer> gestures;

    public GestureRequest(int versionCode, List<Integer> gestures) {
        this.versionCode = versionCode;
        this.gestures = gestures;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = AppResources.beginObjectHeader(out, 20293);
        if (gestures != null) {
            // Written inline as the creator reads it: count, then the values.
            int field = AppResources.beginObjectHeader(out, 1);
            out.writeInt(gestures.size());
            for (Integer gesture : gestures) {
                out.writeInt(gesture);
            }
            AppResources.finishObjectHeader(out, field);
        }
        AppResources.writeInt(out, 1000, versionCode);
        AppResources.finishObjectHeader(out, start);
    }
}
