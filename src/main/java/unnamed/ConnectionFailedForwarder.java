/*
 * Relays a failed connection attempt to every ReminderCallback in the manager's listener list as
 * onResult(false, client); the ConnectionResult itself is not passed on.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import java.util.List;

final class ConnectionFailedForwarder implements ConnectionFailedListener {
    private GoogleApiManager manager;

    ConnectionFailedForwarder(GoogleApiManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        ReminderStatus apiClient = manager.client;
        for (ReminderCallback callback : (List<ReminderCallback>) manager.listeners) {
            callback.onResult(false, apiClient);
        }
    }
}
