// Stand-in for the Play Services client's account resolution request (carried by nothing the app sends).
package com.google.android.gms.common.internal;

/**
 * Not Parcelable here, unlike the Play Services class, which can be sent in a Parcel.
 */
public class ResolveAccountRequest {
}
