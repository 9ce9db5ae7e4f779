/*
 * Result object whose only content is a version number, written into a Parcel as field 1 between
 * an object header and its finish call.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import unnamed.AppResources;
import unnamed.AuthAccountResultCreator;

public class AuthAccountResult implements SafeParcelable {
  public static final Parcelable.Creator CREATOR =
      new AuthAccountResultCreator();
  final int versionCode;

  public AuthAccountResult() {
    // The no-argument form fixes the version at 1.
    this(1);
  }

  public AuthAccountResult(int versionCode) {
    this.versionCode = versionCode;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel out, int flags) {
    int header = AppResources.beginObjectHeader(out, 20293);
    AppResources.writeInt(out, 1, this.versionCode);
    AppResources.finishObjectHeader(out, header);
  }
}
