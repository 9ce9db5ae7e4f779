/*
 * Binder interface to the location manager service. LocationClientBase.asInterface returns it
 * either as the local implementation or as a LocationManagerProxy, and every method may throw
 * RemoteException when the remote side fails. It covers last-location queries, mock mode, location
 * updates by listener or PendingIntent, geofences, activity and gesture updates, and settings
 * checks.
 */
package unnamed;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.GestureRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.internal.LocationRequestInternal;
import com.google.android.gms.location.internal.LocationRequestUpdateData;

import java.util.List;

public interface LocationServiceApi extends IInterface {
    public Location getLastLocation() throws RemoteException;

    public void setMockMode(boolean enabled) throws RemoteException;

    public void setMockLocation(Location location) throws RemoteException;

    public IBinder getServiceBinder() throws RemoteException;

    /**
     * RequestLocationUpdatesOperation calls this, while holding the listener registry lock, with a
     * LocationRequestUpdateData that holds the internal request and the binder of the listener
     * transport.
     */
    public void updateLocationRequest(LocationRequestUpdateData updateData) throws RemoteException;

    /**
     * Identifies the listener by its ILocationListener, the same kind of transport whose binder
     * goes into updateLocationRequest.
     */
    public void flushLocations(ILocationListener listener) throws RemoteException;

    /**
     * This overload and the one below differ only in the trailing package name.
     */
    public void requestLocationUpdates(LocationRequest request, ILocationListener listener) throws RemoteException;

    public void requestLocationUpdatesInternal(LocationRequestInternal request, ILocationListener listener) throws RemoteException;

    public void requestLocationUpdates(LocationRequest request, ILocationListener listener, String packageName) throws RemoteException;

    public void requestLocationUpdatesByIntent(LocationRequest request, PendingIntent pendingIntent) throws RemoteException;

    public void requestLocationUpdatesInternalByIntent(LocationRequestInternal request, PendingIntent pendingIntent) throws RemoteException;

    public void removeLocationUpdatesByIntent(PendingIntent pendingIntent) throws RemoteException;

    public Location getLastLocationFor(String packageName) throws RemoteException;

    public LocationAvailability getLocationAvailability(String packageName) throws RemoteException;

    public void setActivityUpdateInterval(long interval, boolean force, PendingIntent pendingIntent) throws RemoteException;

    public void injectLocation(Location location, int count) throws RemoteException;

    /**
     * Both removal variants report back through PendingIntentCallback, whose methods carry a
     * status code together with either the PendingIntent or the id array.
     */
    public void removeGeofences(PendingIntent pendingIntent, PendingIntentCallback callback, String packageName) throws RemoteException;

    public void removeGeofences(String[] ids, PendingIntentCallback callback, String packageName) throws RemoteException;

    public ActivityRecognitionResult getLastActivity(String packageName) throws RemoteException;

    public void removeActivityTransitionUpdates(PendingIntent pendingIntent) throws RemoteException;

    /**
     * The first overload takes a GeofencingRequest and no package name; the second takes a raw
     * geofence list plus a package name.
     */
    public void addGeofences(GeofencingRequest request, PendingIntent pendingIntent, PendingIntentCallback callback) throws RemoteException;

    public void addGeofences(List geofences, PendingIntent pendingIntent, PendingIntentCallback callback, String packageName) throws RemoteException;

    public void removeLocationUpdatesByListener(PendingIntentCallback callback, String packageName) throws RemoteException;

    /**
     * Four methods here, the gesture pair and the activity-update pair, return a Status instead of
     * taking a callback.
     */
    public Status registerGestureRequest(GestureRequest request, PendingIntent pendingIntent) throws RemoteException;

    public Status unregisterGestureRequest(PendingIntent pendingIntent) throws RemoteException;

    public Status requestActivityUpdates(PendingIntent pendingIntent) throws RemoteException;

    public void checkLocationSettings(LocationSettingsRequest request, SettingsCallbacks callbacks, String packageName) throws RemoteException;

    public Status removeActivityUpdates(PendingIntent pendingIntent) throws RemoteException;
}
