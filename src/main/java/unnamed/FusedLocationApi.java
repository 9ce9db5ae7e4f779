/*
 * Entry points for fused location: reading the last location from the client's listener registry,
 * and wrapping update and removal requests in operations that run through the given
 * ReminderStatus.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.location.LocationRequest;

public class FusedLocationApi {
    public Location getLastLocation(ReminderStatus reminderStatus) {
        // The null and configuration checks in this lookup throw before the try, so only failures
        // from the registry are swallowed.
        LocationClientImpl locationClientImpl = LocationServices.getLocationClient(reminderStatus);
        Location location = null;
        try {
            location = locationClientImpl.listenerRegistry.getLastLocation();
        } catch (Exception e) {}
        return location;
    }

    public PendingResult removeLocationUpdates(ReminderStatus reminderStatus, LocationListener locationListener) {
        return reminderStatus.execute(new RemoveLocationListenerOperation(this, reminderStatus, locationListener));
    }

    public PendingResult requestLocationUpdates(ReminderStatus reminderStatus, LocationRequest locationRequest, LocationListener locationListener) {
        return reminderStatus.execute(new RequestLocationUpdatesOperation(this, reminderStatus, locationRequest, locationListener));
    }
}
