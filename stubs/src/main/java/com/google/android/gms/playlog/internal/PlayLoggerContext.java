// Stand-in for the Play Services logging client's context of a log event (source, package, account, tag).
package com.google.android.gms.playlog.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import unnamed.PlayLoggerContextCreator;

public class PlayLoggerContext implements SafeParcelable {
    public static final PlayLoggerContextCreator CREATOR = new PlayLoggerContextCreator();
    public final int versionCode;
    public final String packageName;
    public final int packageVersionCode;
    public final int logSource;
    public final String accountName;
    public final String logTag;
    public final boolean sourceFlags;
    public final String logSourceId;
    public final boolean field9;
    public final int eventType;

    /** The order LogEventBuilder passes its values in. */
    public PlayLoggerContext(int packageVersionCode, String logSourceId, int logSource, String packageName,
            String accountName, String logTag, boolean sourceFlags, int eventType) {
        this(1, packageName, packageVersionCode, logSource, accountName, logTag, sourceFlags, logSourceId, false, eventType);
    }

    public PlayLoggerContext(int versionCode, String packageName, int packageVersionCode, int logSource, String accountName,
            String logTag, boolean sourceFlags, String logSourceId, boolean field9, int eventType) {
        this.versionCode = versionCode;
        this.packageName = packageName;
        this.packageVersionCode = packageVersionCode;
        this.logSource = logSource;
        this.accountName = accountName;
        this.logTag = logTag;
        this.sourceFlags = sourceFlags;
        this.logSourceId = logSourceId;
        this.field9 = field9;
        this.eventType = eventType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Throws in this stub, unlike the library class, which writes these fields into the parcel.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        throw new UnsupportedOperationException("not a call this app makes");
    }
}
