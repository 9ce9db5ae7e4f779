/*
 * Gathers the metadata of one log event from an EventStore and stamps it with wall-clock time,
 * uptime and time zone offset. build() wraps it with a PlayLoggerContext. The payload comes either
 * as a byte array stored in the event data or as a ByteSource handed to the parcelable.
 */
package unnamed;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.playlog.internal.PlayLoggerContext;

import java.util.ArrayList;
import java.util.TimeZone;

/**
 * Builder class for creating {@link LogEventParcelable}s.
 */
public final class LogEventBuilder {
  public final EventStore eventStore;
  public boolean logged;
  private final ByteSource source;
  private final LogEventData data;
  public String packageName;
  private int logSource;
  private String accountName;
  private String logTag;
  private int eventType;
  private ArrayList extensions;

  private LogEventBuilder(
          final EventStore eventStore, final byte[] array, final ByteSource source) {
        this.eventStore = eventStore;
        this.logSource = this.eventStore.logSource;
        this.packageName = this.eventStore.packageName;
        this.accountName = this.eventStore.accountName;
        this.logTag = this.eventStore.logTag;
        this.eventType = EventStore.getEventType(this.eventStore);
        this.extensions = null;
        this.data = new LogEventData();
        this.logged = false;
        this.accountName = eventStore.accountName;
        this.logTag = eventStore.logTag;
        this.data.eventTimeMs = eventStore.clock.currentTimeMillis();
        this.data.eventUptimeMs = eventStore.clock.uptimeMillis();
        // getOffset includes daylight saving at the event time; dividing by 1000 turns
        // milliseconds into seconds, e.g. 19800000 becomes 19800.
        this.data.timezoneOffsetSeconds = TimeZone.getDefault().getOffset(this.data.eventTimeMs) / 1000;
        // A null array leaves payload as LogEventData set it.
        if (array != null) {
            this.data.payload = array;
        }
        this.source = source;
    }
  
  LogEventBuilder(final EventStore eventStore, final ByteSource source) {
    this(eventStore, null, source);
  }

  public LogEventBuilder(final EventStore eventStore, final byte[] array) {
    this(eventStore, array, null);
  }

  /**
   * Each call builds a new parcelable around the same data object and uses the builder's current
   * packageName, which callers may change first.
   */
  public final LogEventParcelable build() {
            return new LogEventParcelable(new PlayLoggerContext(this.eventStore.packageVersionCode, this.eventStore.logSourceId, this.logSource, this.packageName, this.accountName, this.logTag, this.eventStore.sourceFlags, this.eventType), this.data, this.source, null, EventStore.getExtras(null));
  }
}
