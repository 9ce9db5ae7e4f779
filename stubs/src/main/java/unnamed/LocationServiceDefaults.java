// Stand-in for the Play Services location service's calls this app never makes: each one refuses.
package unnamed;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.GestureRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.internal.LocationRequestInternal;

import java.util.List;

/**
 * Every call here throws UnsupportedOperationException, whereas the Play Services location service
 * carries each of these calls out.
 */
public interface LocationServiceDefaults extends LocationServiceApi {
    private static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("not a call this app makes");
    }

    default Location getLastLocation() { throw unsupported(); }
    default void setMockLocation(Location location) { throw unsupported(); }
    default IBinder getServiceBinder() { throw unsupported(); }
    default void flushLocations(ILocationListener listener) { throw unsupported(); }
    default void requestLocationUpdates(LocationRequest request, ILocationListener listener) { throw unsupported(); }
    default void requestLocationUpdatesInternal(LocationRequestInternal request, ILocationListener listener) { throw unsupported(); }
    default void requestLocationUpdates(LocationRequest request, ILocationListener listener, String packageName) { throw unsupported(); }
    default void requestLocationUpdatesByIntent(LocationRequest request, PendingIntent pendingIntent) { throw unsupported(); }
    default void requestLocationUpdatesInternalByIntent(LocationRequestInternal request, PendingIntent pendingIntent) { throw unsupported(); }
    default void removeLocationUpdatesByIntent(PendingIntent pendingIntent) { throw unsupported(); }
    default LocationAvailability getLocationAvailability(String packageName) { throw unsupported(); }
    default void setActivityUpdateInterval(long interval, boolean force, PendingIntent pendingIntent) { throw unsupported(); }
    default void injectLocation(Location location, int count) { throw unsupported(); }
    default void removeGeofences(PendingIntent pendingIntent, PendingIntentCallback callback, String packageName) { throw unsupported(); }
    default void removeGeofences(String[] ids, PendingIntentCallback callback, String packageName) { throw unsupported(); }
    default ActivityRecognitionResult getLastActivity(String packageName) { throw unsupported(); }
    default void removeActivityTransitionUpdates(PendingIntent pendingIntent) { throw unsupported(); }
    default void addGeofences(GeofencingRequest request, PendingIntent pendingIntent, PendingIntentCallback callback) { throw unsupported(); }
    default void addGeofences(List geofences, PendingIntent pendingIntent, PendingIntentCallback callback, String packageName) { throw unsupported(); }
    default void removeLocationUpdatesByListener(PendingIntentCallback callback, String packageName) { throw unsupported(); }
    default Status registerGestureRequest(GestureRequest request, PendingIntent pendingIntent) { throw unsupported(); }
    default Status unregisterGestureRequest(PendingIntent pendingIntent) { throw unsupported(); }
    default Status requestActivityUpdates(PendingIntent pendingIntent) { throw unsupported(); }
    default Status removeActivityUpdates(PendingIntent pendingIntent) { throw unsupported(); }
}
