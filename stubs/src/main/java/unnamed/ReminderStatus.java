// Stand-in for the Play Services client's API client: one client per added API, connected when all are.
package unnamed;

public abstract class ReminderStatus {
    public abstract ApiClient getClient(ClientKey key);

    /** Runs the call now; the client must be connected. */
    public abstract PendingResult execute(ApiOperation operation);

    /** Runs the call now if connected, else once the client connects. */
    public abstract PendingResult enqueue(ApiOperation operation);

    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean isConnected();

    public abstract void registerCallbacks(ConnectionCallbacks callbacks);

    public abstract void unregisterCallbacks(ConnectionCallbacks callbacks);

    public abstract void registerFailedListener(ConnectionFailedListener listener);

    public abstract void unregisterFailedListener(ConnectionFailedListener listener);
}
