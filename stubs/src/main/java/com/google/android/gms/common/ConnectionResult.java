// Stand-in for the Play Services client's connection outcome (com.google.android.gms.common.ConnectionResult).
package com.google.android.gms.common;

public final class ConnectionResult {
    public ConnectionResult(int errorCode) {
    }
}
