// Stand-in for the Play Services app's fused location service: its fixes come from the platform's LocationManager.
package unnamed;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.internal.LocationRequestUpdateData;

import java.util.HashMap;
import java.util.Map;

public final class FusedLocationHostService extends Service {
    /** The app's listeners by their binder, each with the platform listener feeding it. */
    private final Map<IBinder, android.location.LocationListener> requests = new HashMap<>();

    private final GoogleLocationManagerStub binder = new HostBinder();

    private final class HostBinder extends GoogleLocationManagerStub implements LocationServiceDefaults {
        private LocationManager platform() {
            return (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** High accuracy asks the GPS provider, anything else the network provider. */
        @Override
        public void updateLocationRequest(LocationRequestUpdateData update) {
            android.location.LocationListener old = requests.remove(update.listener);
            if (old != null) {
                platform().removeUpdates(old);
            }
            if (update.operation != 1) {
                return;
            }
            ILocationListener listener = LocationListenerStub.fromBinder(update.listener);
            LocationRequest request = update.request.request;
            android.location.LocationListener feed = location -> {
                try {
                    listener.onLocationChanged(location);
                } catch (RemoteException e) {
                    updateLocationRequest(new LocationRequestUpdateData(1, 2, null, update.listener, null, null));
                }
            };
            requests.put(update.listener, feed);
            // Only priority, interval and smallest displacement reach the platform request. Other
            // LocationRequest fields, such as expiration and number of updates, are ignored here,
            // unlike Play Services, which honours them.
            platform().requestLocationUpdates(request.priority == 100 ? LocationManager.GPS_PROVIDER
                    : LocationManager.NETWORK_PROVIDER, request.interval, request.smallestDisplacement, feed,
                    Looper.getMainLooper());
        }

        /** The newest fix either provider holds. */
        @Override
        public Location getLastLocationFor(String packageName) {
            Location gps = platform().getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location network = platform().getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            return gps == null || (network != null && network.getTime() > gps.getTime()) ? network : gps;
        }

        /** The service makes no mock fixes, so there is no mode to switch. */
        @Override
        public void setMockMode(boolean enabled) {
        }

        /** Satisfied when each request's provider is on; else the user is sent to the location settings. */
        @Override
        public void checkLocationSettings(LocationSettingsRequest request, SettingsCallbacks callbacks, String tag)
                throws RemoteException {
            boolean gps = platform().isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = platform().isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            boolean satisfied = true;
            for (Object each : request.locationRequests) {
                satisfied &= ((LocationRequest) each).priority == 100 ? gps : network;
            }
            Status status = satisfied ? Status.a : new Status(6, "RESOLUTION_REQUIRED",
                    PendingIntent.getActivity(FusedLocationHostService.this, 0,
                            new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE));
            callbacks.onLocationSettingsResult(new LocationSettingsResult(1, status,
                    new LocationSettingsStates(1, gps, network, false, gps, network, false, false)));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
