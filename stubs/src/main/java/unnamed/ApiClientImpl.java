// Stand-in for the Play Services client's API client implementation.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class ApiClientImpl extends ReminderStatus implements ConnectionCallbacks, ConnectionFailedListener {
    private final Map<ClientKey, ApiClient> clients = new HashMap<>();
    private final List<ConnectionCallbacks> callbacks;
    private final List<ConnectionFailedListener> failedListeners;
    private final LinkedList<ApiOperation> queued = new LinkedList<>();
    private final Handler handler;

    /** The availability, client factory and the two ids are the builder's; a plain client uses none of them. */
    public ApiClientImpl(Context context, Looper looper, ClientSettings settings, ServicesAvailability availability,
            ClientBuilder clientFactory, Map<Api, Object> apis, List<ConnectionCallbacks> callbacks,
            List<ConnectionFailedListener> failedListeners, int autoManageId, int clientId) {
        this.callbacks = new ArrayList<>(callbacks);
        this.failedListeners = new ArrayList<>(failedListeners);
        this.handler = new Handler(looper);
        for (Map.Entry<Api, Object> api : apis.entrySet()) {
            clients.put(api.getKey().key,
                    api.getKey().builder.createClient(context, looper, settings, api.getValue(), this, this));
        }
    }

    @Override
    public ApiClient getClient(ClientKey key) {
        return clients.get(key);
    }

    @Override
    public PendingResult execute(ApiOperation operation) {
        if (!isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        operation.run(clients.get(operation.key));
        return operation;
    }

    @Override
    public PendingResult enqueue(ApiOperation operation) {
        if (isConnected()) {
            return execute(operation);
        }
        queued.add(operation);
        return operation;
    }

    @Override
    public void connect() {
        for (ApiClient client : clients.values()) {
            if (!client.isConnected()) {
                client.connect();
            }
        }
    }

    @Override
    public void disconnect() {
        queued.clear();
        for (ApiClient client : clients.values()) {
            client.onDisconnect();
        }
    }

    @Override
    public boolean isConnected() {
        for (ApiClient client : clients.values()) {
            if (!client.isConnected()) {
                return false;
            }
        }
        return !clients.isEmpty();
    }

    @Override
    public void registerCallbacks(final ConnectionCallbacks listener) {
        if (callbacks.contains(listener)) {
            return;
        }
        callbacks.add(listener);
        if (isConnected()) {
            handler.post(() -> listener.onConnected(null));
        }
    }

    @Override
    public void unregisterCallbacks(ConnectionCallbacks listener) {
        callbacks.remove(listener);
    }

    @Override
    public void registerFailedListener(ConnectionFailedListener listener) {
        if (!failedListeners.contains(listener)) {
            failedListeners.add(listener);
        }
    }

    @Override
    public void unregisterFailedListener(ConnectionFailedListener listener) {
        failedListeners.remove(listener);
    }

    /** One API's client connected; the whole client is connected once the last one is. */
    @Override
    public void onConnected(Bundle connectionHint) {
        if (!isConnected()) {
            return;
        }
        while (!queued.isEmpty() && isConnected()) {
            execute(queued.removeFirst());
        }
        for (ConnectionCallbacks listener : new ArrayList<>(callbacks)) {
            listener.onConnected(connectionHint);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        for (ConnectionCallbacks listener : new ArrayList<>(callbacks)) {
            listener.onConnectionSuspended(cause);
        }
    }

    /** One API's client failed: the others are let go and the listeners hear the failure. */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        disconnect();
        for (ConnectionFailedListener listener : new ArrayList<>(failedListeners)) {
            listener.onConnectionFailed(result);
        }
    }
}
