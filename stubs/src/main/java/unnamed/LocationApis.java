// Stand-in for the Play Services location client's settings-check entry point.
package unnamed;

import com.google.android.gms.location.LocationSettingsRequest;

public final class LocationApis {
    public static final LocationApis settingsChecker = new LocationApis();

    public PendingResult checkSettings(ReminderStatus client, LocationSettingsRequest request) {
        return LocationServices.settingsApi.checkLocationSettings(client, request);
    }
}
