package unnamed;

import android.app.Activity;
import android.location.LocationManager;
import android.net.ConnectivityManager;

/**
 * The location presenter under the name the host's callbacks and the fused listener use.
 */
public abstract class Suggestion extends Suggestions {
    Suggestion(Activity activity, FixitChecker fixitChecker, LocationManager locationManager,
            ConnectivityManager connectivityManager) {
        super(activity, fixitChecker, locationManager, connectivityManager);
    }
}
