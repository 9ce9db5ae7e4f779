/*
 * Service client for the location manager service. It names the action and descriptor to bind
 * with, sends its client name in the connection extras and turns the returned binder into a
 * LocationServiceApi.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public class LocationClientBase
extends ServiceClient {
    /**
     * Created in a field initializer, so it receives this before the constructor body assigns
     * clientName.
     */
    public final ClientConnection client = new ClientConnection(this);
    private final String clientName;

    @Override
    protected final IInterface asInterface(IBinder iBinder) {
        LocationServiceApi locationServiceApi;
        // A null binder gives a null service.
        if (iBinder == null) {
            locationServiceApi = null;
        } else {
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
            // Uses the local object when the binder lives in this process and implements
            // LocationServiceApi; otherwise wraps the binder in a LocationManagerProxy for
            // cross-process calls.
            locationServiceApi = iInterface instanceof LocationServiceApi ? (LocationServiceApi) iInterface : new LocationManagerProxy(iBinder);
        }
        return locationServiceApi;
    }

    @Override
    protected final Bundle getExtras() {
        Bundle bundle = new Bundle();
        bundle.putString("client_name", this.clientName);
        return bundle;
    }

    @Override
    protected final String getServiceAction() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    public LocationClientBase(Context context, Looper looper, ConnectionCallbacks connectionCallbacks,
            ConnectionFailedListener connectionFailedListener, String clientName, ClientSettings clientSettings) {
        super(context, looper, 23, clientSettings, connectionCallbacks, connectionFailedListener);
        this.clientName = clientName;
    }
}
