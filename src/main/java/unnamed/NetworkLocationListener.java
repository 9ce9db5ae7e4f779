/*
 * Forwards each platform network-provider fix to LocationFinder.setLocation. That call stores the
 * fix, hands it to the waiting screens and then removes this listener from the LocationManager.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * The platform network provider's fixes go to the location finder.
 */
final class NetworkLocationListener implements LocationListener {
    private final LocationFinder suggestions;

    NetworkLocationListener(LocationFinder suggestions) {
        this.suggestions = suggestions;
    }

    @Override
    public final void onLocationChanged(Location location) {
        this.suggestions.setLocation(location);
    }

    /**
     * Provider status and enable/disable changes are ignored; only actual fixes reach the finder.
     */
    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }
}
