// Stand-in for the Play Services client's marker of Parcelables written in the tagged field format.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
}
