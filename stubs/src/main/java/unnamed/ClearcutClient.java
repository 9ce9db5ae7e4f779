// Stand-in for Play Services' logging client and the logging service behind it: it runs in process, connects at once and keeps every event it is sent.
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.clearcut.LogEventParcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClearcutClient implements Connection {
    /** The events the service received, oldest first. */
    public static final List<LogEventParcelable> received = Collections.synchronizedList(new ArrayList<LogEventParcelable>());

    private final ConnectionCallbacks callbacks;
    private boolean connected;

    public ClearcutClient(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks,
            ConnectionFailedListener failedListener) {
        this.callbacks = callbacks;
    }

    void log(LogEventParcelable event) {
        received.add(event);
    }

    @Override
    public void connect() {
        connected = true;
        callbacks.onConnected(null);
    }

    @Override
    public void onDisconnect() {
        connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }
}
