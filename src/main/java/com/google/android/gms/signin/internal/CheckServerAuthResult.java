/*
 * Carries whether a server auth check passed, plus a list of scopes, and writes version, flag and
 * list into a Parcel as fields 1 to 3.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import unnamed.AppResources;
import unnamed.CheckServerAuthResultCreator;

public class CheckServerAuthResult implements SafeParcelable {
  public static final Parcelable.Creator CREATOR =
      new CheckServerAuthResultCreator();
  final boolean valid;
  final List scopes;
  final int versionCode;

  public CheckServerAuthResult(boolean valid, Set scopes) {
    // A null set becomes an empty list. Otherwise the set is copied into a new ArrayList and
    // wrapped read-only, so later changes to the caller's set do not reach this object. The
    // version is fixed at 1.
    this(1, valid, scopes == null ? Collections.emptyList()
        : Collections.unmodifiableList(new ArrayList(scopes)));
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel out, int flags) {
    int header = AppResources.beginObjectHeader(out, 20293);
    AppResources.writeInt(out, 1, this.versionCode);
    AppResources.writeBoolean(out, 2, this.valid);
    AppResources.writeTypedList(out, 3, this.scopes, false);
    AppResources.finishObjectHeader(out, header);
  }

  /**
   * Stores the list as given, with no null check and no copy.
   */
  public CheckServerAuthResult(int versionCode, boolean valid, List scopes) {
    this.versionCode = versionCode;
    this.valid = valid;
    this.scopes = scopes;
  }
}
