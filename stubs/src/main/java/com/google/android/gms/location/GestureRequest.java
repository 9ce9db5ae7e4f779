// Stand-in for the Play Services client's gesture request: a list of gesture ids.
package com.google.android.gms.location;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

import unnamed.GestureRequestCreator;

/**
 * Ignores its gesture list and won't parcel, unlike the library's request.
 */
public final class GestureRequest implements SafeParcelable {
    public static final GestureRequestCreator CREATOR = new GestureRequestCreator();

    public GestureRequest(int versionCode, List<Integer> gestures) {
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
