/*
 * Operation that, once run against a LocationClientImpl, removes the stored listener from the
 * client's listener registry and then completes with Status.a.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class RemoveLocationListenerOperation extends BaseLocationOperation {
    private LocationListener listener;

    @Override
    protected final void execute(ApiClient apiClient) throws RemoteException {
        // The client passed in must be a LocationClientImpl, or the cast throws
        // ClassCastException.
        LocationClientImpl locationClientImpl = (LocationClientImpl) apiClient;
        locationClientImpl.listenerRegistry.removeLocationUpdates(this.listener);
        this.setResult((Result) Status.a);
    }

    public RemoveLocationListenerOperation(FusedLocationApi fusedLocationApi, ReminderStatus reminderStatus, LocationListener locationListener) {
        super(reminderStatus);
        this.listener = locationListener;
    }
}
