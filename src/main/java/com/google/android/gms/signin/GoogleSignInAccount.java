/*
 * Holds the details of a signed-in account (id, token, email, display name, photo link) and writes
 * them into a Parcel as numbered fields, with the version number first. CREATOR supplies the
 * reading side to the Parcelable machinery.
 */
package com.google.android.gms.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import unnamed.AppResources;
import unnamed.GoogleSignInAccountCreator;

/**
 * Data from a signed-in Google account.
 */
public class GoogleSignInAccount implements SafeParcelable {
  public static final Parcelable.Creator CREATOR =
      new GoogleSignInAccountCreator();
  String email;
  final int versionCode;
  String id;
  String idToken;
  String displayName;
  Uri photoUrl;

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    // The value from beginObjectHeader is handed to finishObjectHeader after the last field, so
    // every field write must sit between these two calls.
    int start = AppResources.beginObjectHeader(parcel, 20293);
    AppResources.writeInt(parcel, 1, versionCode);
    AppResources.writeString(parcel, 2, id, false);
    AppResources.writeString(parcel, 3, idToken, false);
    AppResources.writeString(parcel, 4, email, false);
    AppResources.writeString(parcel, 5, displayName, false);
    // Each field is written under its own number, 1 to 6; changing a number changes where that
    // value sits in the parcel.
    AppResources.writeParcelable(parcel, 6, photoUrl, flags, false);
    AppResources.finishObjectHeader(parcel, start);
  }

  /**
   * Creates an account with the given user information.
   */
  public GoogleSignInAccount(int versionCode, String id, String idToken, String email,
      String displayName, Uri photoUrl) {
    this.versionCode = versionCode;
    // Only id goes through checkNotNull; the token, email, name and photo are stored exactly as
    // given.
    this.id = AppResources.checkNotNull(id);
    this.idToken = idToken;
    this.email = email;
    this.displayName = displayName;
    this.photoUrl = photoUrl;
  }
}
