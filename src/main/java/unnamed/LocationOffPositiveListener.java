package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Opens the location settings and listens to the network provider, whose fixes come once it is on.
 */
final class LocationOffPositiveListener implements DialogInterface.OnClickListener {
    private final LocationFinder suggestions;

    LocationOffPositiveListener(LocationFinder suggestions) {
        this.suggestions = suggestions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        suggestions.activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        // Requested at once, before the user returns from settings, with the fused request's 2500
        // ms and 200 m; reset removes these updates.
        suggestions.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2500, 200,
                suggestions.locationListener);
    }
}
