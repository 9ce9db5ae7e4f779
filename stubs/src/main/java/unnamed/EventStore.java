// Stand-in for Play Services' clearcut logger: one log source's defaults, and the way its events reach the logging service.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.google.android.gms.clearcut.LogEventParcelable;

public final class EventStore {
    public static final ClientKey CLIENT_KEY = new ClientKey();
    public static final Api API = new Api("ClearcutLogger.API", new ClearcutClientFactory(), CLIENT_KEY);

    public final int logSource = -1;
    public final String packageName;
    public final String accountName;
    public final String logTag;
    public final String logSourceId;
    public final int packageVersionCode;
    public final boolean sourceFlags = false;
    public final EventClock clock = new EventClock();

    public EventStore(Context context, String logSourceName, String accountName, String loggingId) {
        this.packageName = context.getPackageName();
        this.accountName = accountName;
        this.logTag = logSourceName;
        this.logSourceId = loggingId;
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package logs version 0.
        }
        this.packageVersionCode = versionCode;
    }

    public static int getEventType(EventStore store) {
        return 0;
    }

    public static Object getExtras(Object experiments) {
        return experiments;
    }

    public static EventStore forStore(EventStore store) {
        return store;
    }

    /** Hands the event to the logging service through the API client's logging client. */
    public void log(ReminderStatus client, LogEventParcelable event) {
        ((ClearcutClient) client.getClient(CLIENT_KEY)).log(event);
    }

    public static final class EventClock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }

        public long uptimeMillis() {
            return SystemClock.uptimeMillis();
        }
    }
}
