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

/**
 * Contract of the remote location service, reached directly or through LocationManagerProxy. Every
 * call can throw RemoteException when the binder's process is gone.
 */
public interface LocationServiceApi extends IInterface {
    public Location getLastLocation() throws RemoteException;

    public void setMockMode(boolean enabled) throws RemoteException;

    public void setMockLocation(Location location) throws RemoteException;

    public IBinder getProxyBinder() throws RemoteException;

    /**
     * RequestLocationUpdatesOperation sends new requests here, carrying the listener transport's
     * binder.
     */
    public void updateLocationRequests(LocationRequestUpdateData updateData) throws RemoteException;

    public void registerListener(LocationListener2 listener) throws RemoteException;

    public void requestLocationUpdates(LocationRequest request, LocationListener2 listener) throws RemoteException;

    public void requestInternalUpdates(LocationRequestInternal request, LocationListener2 listener) throws RemoteException;

    public void requestLocationUpdatesWithPackage(LocationRequest request, LocationListener2 listener, String packageName) throws RemoteException;

    public void requestLocationUpdatesWithIntent(LocationRequest request, PendingIntent pendingIntent) throws RemoteException;

    public void requestInternalUpdatesWithIntent(LocationRequestInternal request, PendingIntent pendingIntent) throws RemoteException;

    public void removeUpdates(PendingIntent pendingIntent) throws RemoteException;

    /**
     * Variants of the last-location and availability queries that take a package name.
     */
    public Location getLastLocationFor(String packageName) throws RemoteException;

    public LocationAvailability getLocationAvailability(String packageName) throws RemoteException;

    public void requestUpdatesWithTimeout(long interval, boolean force, PendingIntent pendingIntent) throws RemoteException;

    public void reportLocation(Location location, int count) throws RemoteException;

    /**
     * Methods taking a PendingIntentCallback report their outcome through it, as a status code,
     * rather than through a return value.
     */
    public void requestUpdatesWithCallback(PendingIntent pendingIntent, PendingIntentCallback callback, String packageName) throws RemoteException;

    public void removeActivityUpdates(String[] ids, PendingIntentCallback callback, String packageName) throws RemoteException;

    public ActivityRecognitionResult getActivityResult(String packageName) throws RemoteException;

    public void removeActivityUpdatesWithIntent(PendingIntent pendingIntent) throws RemoteException;

    public void addGeofences(GeofencingRequest request, PendingIntent pendingIntent, PendingIntentCallback callback) throws RemoteException;

    public void removeGeofences(List geofences, PendingIntent pendingIntent, PendingIntentCallback callback, String packageName) throws RemoteException;

    public void registerCallback(PendingIntentCallback callback, String packageName) throws RemoteException;

    /**
     * These return a Status directly from the call instead of through a callback.
     */
    public Status startSmartTracking(GestureRequest request, PendingIntent pendingIntent) throws RemoteException;

    public Status stopSmartTracking(PendingIntent pendingIntent) throws RemoteException;

    public Status flushLocations(PendingIntent pendingIntent) throws RemoteException;

    /**
     * Results come back through SettingsCallbacks, not a return value.
     */
    public void checkLocationSettings(LocationSettingsRequest request, SettingsCallbacks callbacks, String packageName) throws RemoteException;

    public Status dispatchPendingIntent(PendingIntent pendingIntent) throws RemoteException;
}
