// Stand-in for the Play Services feedback client's options for attached system logs (none are set here).
package com.google.android.gms.feedback;

public class LogOptions {
}
