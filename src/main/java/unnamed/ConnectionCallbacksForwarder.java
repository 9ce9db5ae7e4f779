/*
 * Relays the API client's connection events to every ReminderCallback in the manager's listener
 * list, passing true on connect and false on suspension, each time with the manager's current
 * client.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

final class ConnectionCallbacksForwarder implements ConnectionCallbacks {
    private GoogleApiManager manager;

    ConnectionCallbacksForwarder(GoogleApiManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        ReminderStatus apiClient = manager.client;
        for (ReminderCallback callback : (List<ReminderCallback>) manager.listeners) {
            callback.onResult(true, apiClient);
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ReminderStatus apiClient = manager.client;
        // Suspension sends the same false signal as ConnectionFailedForwarder, and the cause is
        // dropped, so listeners cannot tell the two apart.
        for (ReminderCallback callback : (List<ReminderCallback>) manager.listeners) {
            callback.onResult(false, apiClient);
        }
    }
}
