package unnamed;

import com.google.android.gms.common.ConnectionResult;

import java.util.List;

/**
 * Reports a failed connection to every listener as a change to the disconnected state.
 */
final class ConnectionFailedForwarder implements ConnectionFailedListener {
    private GoogleApiManager manager;

    ConnectionFailedForwarder(GoogleApiManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        GoogleApiManager m = manager;
        // The client is read at callback time, so it reflects the field after construction
        // finishes.
        ReminderStatus apiClient = manager.client;
        for (ReminderCallback c : (List<ReminderCallback>)m.listeners) {
            c.onResult(false, apiClient);
        }
    }
}
