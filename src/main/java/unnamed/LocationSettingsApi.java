/*
 * Starts location settings checks by enqueueing a LocationSettingsCall on the given ReminderStatus
 * and returning its PendingResult; unlike FusedLocationApi, it uses enqueue rather than execute.
 */
package unnamed;

import com.google.android.gms.location.LocationSettingsRequest;

public class LocationSettingsApi {
    public PendingResult requestLocationSettings(ReminderStatus reminderStatus, LocationSettingsRequest locationSettingsRequest, String tag) {
        return reminderStatus.enqueue(new LocationSettingsCall(this, reminderStatus, locationSettingsRequest, tag));
    }

    public PendingResult checkLocationSettings(ReminderStatus reminderStatus, LocationSettingsRequest locationSettingsRequest) {
        // Sends the same request with a null tag.
        return this.requestLocationSettings(reminderStatus, locationSettingsRequest, null);
    }

}
