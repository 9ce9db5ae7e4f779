/*
 * Request data naming an account, an array of scopes and a calling package, written into a Parcel
 * as fields 1 to 4, with the version number as field 1.
 */
package com.google.android.gms.signin.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import unnamed.AppResources;
import unnamed.RecordConsentRequestCreator;

public class RecordConsentRequest implements SafeParcelable {
  public static final Parcelable.Creator CREATOR =
      new RecordConsentRequestCreator();
  final Account account;
  final int versionCode;
  final Scope[] scopes;
  final String callingPackage;

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel out, int flags) {
    int header = AppResources.beginObjectHeader(out, 20293);
    AppResources.writeInt(out, 1, this.versionCode);
    AppResources.writeParcelable(out, 2, this.account, flags, false);
    // The scopes array goes in as a typed array and receives the same flags as the account.
    AppResources.writeTypedArray(out, 3, this.scopes, flags, false);
    AppResources.writeString(out, 4, this.callingPackage, false);
    AppResources.finishObjectHeader(out, header);
  }

  /**
   * All four values are stored as given and none is checked. The array reference stays shared with
   * the caller.
   */
  public RecordConsentRequest(int versionCode, Account account, Scope[] scopes, String callingPackage) {
    this.versionCode = versionCode;
    this.account = account;
    this.scopes = scopes;
    this.callingPackage = callingPackage;
  }
}
