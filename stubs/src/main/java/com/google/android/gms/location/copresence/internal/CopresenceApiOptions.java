// Stand-in for the Play Services client's copresence options passed to the location client.
package com.google.android.gms.location.copresence.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import unnamed.CopresenceApiOptionsCreator;

public final class CopresenceApiOptions implements SafeParcelable {
    public static final CopresenceApiOptionsCreator CREATOR = new CopresenceApiOptionsCreator();
    /** The options a client gets when it names none. */
    public static final CopresenceApiOptions a = new CopresenceApiOptions(1, true, null);

    /**
     * Arguments are dropped here, unlike the Play Services class, which keeps them.
     */
    public CopresenceApiOptions(int versionCode, boolean useRealClientApiKey, String clientApiKey) {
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
