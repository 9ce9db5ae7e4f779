// Stand-in for the Play Services logging client's log event handed to the logger (context, timing, payload).
package com.google.android.gms.clearcut;

import com.google.android.gms.playlog.internal.PlayLoggerContext;

import unnamed.ByteSource;
import unnamed.LogEventData;

public class LogEventParcelable {
    public final PlayLoggerContext context;
    public final LogEventData data;
    public final ByteSource source;

    public LogEventParcelable(PlayLoggerContext context, LogEventData data, ByteSource source, int[] experimentIds, Object extras) {
        this.context = context;
        this.data = data;
        this.source = source;
    }

    /** The event's bytes: from the source when there is one, else the data's payload. */
    public byte[] payload() {
        return source != null ? source.toBytes() : data.payload;
    }
}
