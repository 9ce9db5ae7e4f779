package unnamed;

import android.location.Location;

/**
 * A screen waiting on the user's location; the presenter hands each fix, or its failure, to it.
 */
public interface LocationUpdateListener {
    /**
     * LocationFinder delivers through the two provider methods below instead.
     */
    void onLocationChanged(Location location);

    /** A fix from the Play Services fused provider; null when none will come. */
    void onFusedLocation(Location location);

    /** A fix from the platform's network provider; null when none will come. */
    void onNetworkLocation(Location location);

    /**
     * The Play Services connection failed; the listener has already been removed when this runs.
     */
    void onLocationFailed();
}
