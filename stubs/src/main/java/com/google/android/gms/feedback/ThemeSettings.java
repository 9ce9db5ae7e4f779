// Stand-in for the Play Services feedback client's theme of the feedback screen (b: theme, c: primary colour).
package com.google.android.gms.feedback;

public class ThemeSettings {
    public int b;
    public int c;
}
