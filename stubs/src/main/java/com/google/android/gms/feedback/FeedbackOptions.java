// Stand-in for the Play Services feedback client's report options, each set by a static call returning the options.
package com.google.android.gms.feedback;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.List;

/**
 * Unlike the library's FeedbackOptions, this one is not Parcelable; ErrorReport writes its fields
 * instead.
 */
public class FeedbackOptions {
    public Bitmap screenshot;
    public String description;
    public String category;
    public Bundle extras;
    public String account;
    public List attachments;
    public boolean flag;
    public ThemeSettings themeSettings;
    public LogOptions logOptions;

    public static FeedbackOptions a(FeedbackOptions options, Bitmap screenshot) {
        options.screenshot = screenshot;
        return options;
    }

    public static FeedbackOptions a(FeedbackOptions options, String description) {
        options.description = description;
        return options;
    }

    public static FeedbackOptions b(FeedbackOptions options, String category) {
        options.category = category;
        return options;
    }

    public static FeedbackOptions a(FeedbackOptions options, Bundle extras) {
        options.extras = extras;
        return options;
    }

    public static FeedbackOptions c(FeedbackOptions options, String account) {
        options.account = account;
        return options;
    }

    public static FeedbackOptions a(FeedbackOptions options, List attachments) {
        options.attachments = attachments;
        return options;
    }

    public static FeedbackOptions a(FeedbackOptions options, boolean flag) {
        options.flag = flag;
        return options;
    }

    public static FeedbackOptions a(FeedbackOptions options, ThemeSettings themeSettings) {
        options.themeSettings = themeSettings;
        return options;
    }

    public static FeedbackOptions a(FeedbackOptions options, LogOptions logOptions) {
        options.logOptions = logOptions;
        return options;
    }
}
