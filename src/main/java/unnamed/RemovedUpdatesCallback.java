/*
 * Location callbacks whose every delivery only logs an error, because no data is expected once
 * updates have been removed. LocationClientImpl.onDisconnect sends these callbacks' binders to the
 * service.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

final class RemovedUpdatesCallback extends LocationCallbacks
{
    /**
     * Both parameters are ignored, and each call logs the same message regardless of which
     * callback fired.
     */
    private final void logUnexpectedCallback(int callback, Object data)
    {
        Log.e("LocationClientHelper", "Received a data in client after calling removeLocationUpdates.");
    }

    @Override
    public final void onLocationAvailability(LocationAvailability data)
    {
        logUnexpectedCallback(1, data);
    }

    @Override
    public final void onLocationResult(LocationResult data)
    {
        logUnexpectedCallback(0, data);
    }

    RemovedUpdatesCallback()
    {
    }
}
