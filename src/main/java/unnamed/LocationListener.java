/*
 * Forwards each location change to a LocationFinder, calling its reset before handing it the new
 * location.
 */
package unnamed;

import android.location.Location;

public class LocationListener {
    public final LocationFinder callback;

    public void onLocationChanged(Location location) {
        this.callback.reset();
        this.callback.setLocation(location);
    }

    public LocationListener(LocationFinder callback) {
        this.callback = callback;
    }
}
