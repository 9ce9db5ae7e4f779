// Stand-in for the Play Services feedback client's report sent to the feedback service, made from FeedbackOptions.
package com.google.android.gms.feedback;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ErrorReport implements Parcelable {
    public static final Creator<ErrorReport> CREATOR = new Creator<ErrorReport>() {
        @Override
        public ErrorReport createFromParcel(Parcel in) {
            FeedbackOptions options = new FeedbackOptions();
            options.screenshot = in.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(in) : null;
            options.description = in.readString();
            options.category = in.readString();
            options.extras = in.readBundle(ErrorReport.class.getClassLoader());
            options.account = in.readString();
            options.attachments = in.readArrayList(ErrorReport.class.getClassLoader());
            options.flag = in.readInt() != 0;
            if (in.readInt() != 0) {
                options.themeSettings = new ThemeSettings();
                options.themeSettings.b = in.readInt();
                options.themeSettings.c = in.readInt();
            }
            options.logOptions = in.readInt() != 0 ? new LogOptions() : null;
            return new ErrorReport(options);
        }

        @Override
        public ErrorReport[] newArray(int size) {
            return new ErrorReport[size];
        }
    };
    public final FeedbackOptions options;

    public ErrorReport(FeedbackOptions options) {
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the options' fields untagged in a fixed order that createFromParcel reads back,
     * unlike the library's ErrorReport, a SafeParcelable with tagged fields.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(options.screenshot != null ? 1 : 0);
        if (options.screenshot != null) {
            options.screenshot.writeToParcel(out, flags);
        }
        out.writeString(options.description);
        out.writeString(options.category);
        out.writeBundle(options.extras);
        out.writeString(options.account);
        out.writeList(options.attachments == null ? null : new ArrayList(options.attachments));
        out.writeInt(options.flag ? 1 : 0);
        out.writeInt(options.themeSettings != null ? 1 : 0);
        if (options.themeSettings != null) {
            out.writeInt(options.themeSettings.b);
            out.writeInt(options.themeSettings.c);
        }
        out.writeInt(options.logOptions != null ? 1 : 0);
    }
}
