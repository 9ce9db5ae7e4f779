package unnamed;

import android.app.Activity;
import android.location.LocationManager;
import android.net.ConnectivityManager;

/**
 * The location presenter under the name the main activity creates it by.
 */
public final class LocationChecker extends LocationFinder {
    /**
     * Adds nothing; providerType and client are fixed from fixitChecker when this is constructed.
     */
    public LocationChecker(Activity activity, FixitChecker fixitChecker, LocationManager locationManager,
            ConnectivityManager connectivityManager) {
        super(activity, fixitChecker, locationManager, connectivityManager);
    }
}
