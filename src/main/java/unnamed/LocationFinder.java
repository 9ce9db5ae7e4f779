package unnamed;

import android.app.Activity;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Finds the user's location for the screens in listeners: through the Play Services fused provider
 * when it is usable (providerType 1), else through the platform's network provider (providerType 2).
 * A fix goes once to every listener, and listening then stops until a screen asks again.
 */
public abstract class LocationFinder implements ConnectionCallbacks, ConnectionFailedListener, ResultCallback {
    /**
     * A HashSet, so a listener added twice still gets each fix once.
     */
    public final Set<LocationUpdateListener> listeners = new HashSet<>();
    public final Activity activity;
    public final ConnectivityManager connectivityManager;
    public final LocationManager locationManager;
    public final int providerType;
    public final ReminderStatus client;
    /** Platform network provider updates, requested by the search screen. */
    public final android.location.LocationListener locationListener = new NetworkLocationListener(this);
    public Location lastLocation;
    private LocationListener fusedListener;

    LocationFinder(Activity activity, FixitChecker fixitChecker, LocationManager locationManager,
            ConnectivityManager connectivityManager) {
        this.activity = activity;
        this.locationManager = locationManager;
        this.connectivityManager = connectivityManager;
        // Fixed at construction: a later change in fixitChecker does not switch the provider.
        this.providerType = fixitChecker.isActive() ? 1 : 2;
        this.client = fixitChecker.getStatus();
    }

    public static LocationRequest createLocationRequest() {
        LocationRequest request = new LocationRequest();
        // Updates every 2500 ms, and only after a move of at least 200 m; the network provider
        // request uses the same two values.
        request.interval = 2500;
        request.smallestDisplacement = 200;
        return request;
    }

    public void markNoNetworkDialogShown() {
    }

    public void markLocationOffDialogShown() {
    }

    /** Stops every provider's updates; the listeners stay. */
    public void reset() {
        // Only a connected client can remove updates. The listener is dropped either way, so
        // onConnected builds a new one.
        if (fusedListener != null && client.isConnected()) {
            LocationServices.fusedLocationApi.removeLocationUpdates(client, fusedListener);
        }
        fusedListener = null;
        client.unregisterCallbacks(this);
        client.unregisterFailedListener(this);
        locationManager.removeUpdates(locationListener);
    }

    public void stopListening() {
        reset();
        listeners.clear();
    }

    public void setLocation(Location location) {
        lastLocation = location;
        deliver(location);
    }

    /** Hands the fix (null: none will come) to the listeners as their provider's, and stops. */
    void deliver(Location location) {
        // Copied first because stopListening clears listeners; a listener that registers again
        // during its callback does not disturb this loop.
        List<LocationUpdateListener> waiting = new ArrayList<>(listeners);
        stopListening();
        for (LocationUpdateListener listener : waiting) {
            // The label follows the finder's providerType, not the source of the fix: with
            // providerType 1, a network fix also goes to onFusedLocation.
            if (providerType == 1) {
                listener.onFusedLocation(location);
            } else {
                listener.onNetworkLocation(location);
            }
        }
    }

    /** The user turned down the location settings change: no fix will come. */
    public void onResolutionDeclined() {
        deliver(null);
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        Location last = LocationServices.fusedLocationApi.getLastLocation(client);
        // A null last location keeps the previous one, so the dialog listeners can still fall back
        // to it.
        if (last != null) {
            lastLocation = last;
        }
        // Reused across reconnects, so reset removes the same listener that was registered.
        if (fusedListener == null) {
            fusedListener = new LocationListener(this);
        }
        LocationServices.fusedLocationApi.requestLocationUpdates(client, createLocationRequest(), fusedListener);
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Same order as deliver: copy, stop, then notify.
        List<LocationUpdateListener> waiting = new ArrayList<>(listeners);
        stopListening();
        for (LocationUpdateListener listener : waiting) {
            listener.onLocationFailed();
        }
    }

    /** The location settings check: when they need changing, the user is asked. */
    @Override
    public void onResult(Result result) {
        Status status = result.getStatus();
        // Without a resolution nothing happens, and the listeners keep waiting.
        if (status.hasResolution()) {
            try {
                // The activity's result for this request code carries the user's answer.
                status.startResolutionForResult(activity, 71415221);
            } catch (IntentSender.SendIntentException e) {
                // A settings screen that cannot start counts as a decline: listeners get null.
                onResolutionDeclined();
            }
        }
    }
}
