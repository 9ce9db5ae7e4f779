/*
 * Operation that registers a LocationListener for a LocationRequest. Under the listener registry's
 * lock it checks the connection, obtains a listener transport, converts the request to its
 * internal form and sends both to the location service.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.internal.LocationRequestInternal;
import com.google.android.gms.location.internal.LocationRequestUpdateData;

public final class RequestLocationUpdatesOperation extends BaseLocationOperation {
    private LocationRequest request;
    private LocationListener listener;

    @Override
    protected final void execute(ApiClient apiClient) throws RemoteException {
        LocationClientImpl locationClientImpl = (LocationClientImpl) apiClient;
        // Holding the registry lock keeps the connection check, the transport lookup and the
        // service call together against other code that synchronizes on the same registry.
        synchronized (locationClientImpl.listenerRegistry) {
            locationClientImpl.listenerRegistry.client.checkConnected();
            ILocationListener listenerTransport = locationClientImpl.listenerRegistry.getOrCreateListenerTransport(this.listener, null);
            LocationServiceApi locationServiceApi = (LocationServiceApi) locationClientImpl.listenerRegistry.client.getService();
            LocationRequestInternal locationRequestInternal = LocationRequestInternal.a(this.request);
            // The transport's binder lets the remote service call back into this process.
            locationServiceApi.updateLocationRequest(new LocationRequestUpdateData(1, 1, locationRequestInternal, listenerTransport.asBinder(), null, null));
        }
        // Reached only after the service call returns; a RemoteException skips it and propagates.
        this.setResult((Result) Status.a);
    }

    public RequestLocationUpdatesOperation(FusedLocationApi fusedLocationApi, ReminderStatus reminderStatus, LocationRequest locationRequest, LocationListener locationListener) {
        super(reminderStatus);
        this.request = locationRequest;
        this.listener = locationListener;
    }
}
