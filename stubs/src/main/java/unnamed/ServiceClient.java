// Stand-in for the Play Services client's base of a client bound to a Play Services service by intent.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public abstract class ServiceClient implements ApiClient, ServiceConnection {
    private final Context context;
    private final ConnectionCallbacks callbacks;
    private final ConnectionFailedListener failedListener;
    private IInterface service;
    private boolean bound;

    /** The looper, version and settings are the builder's; the service connection answers on the main thread. */
    public ServiceClient(Context context, Looper looper, int version, ClientSettings settings,
            ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        // The looper, version and settings are dropped here, while the library's client keeps the
        // looper and posts its connection callbacks through a handler on it; this stub calls them
        // at once.
        this.context = context;
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }

    protected abstract IInterface asInterface(IBinder binder);

    protected abstract Bundle getExtras();

    protected abstract String getServiceAction();

    protected abstract String getServiceDescriptor();

    public boolean requiresGooglePlayServices() {
        return false;
    }

    @Override
    public void connect() {
        if (bound) {
            return;
        }
        int status = requiresGooglePlayServices() ? ServicesAvailability.statusOf(context) : 0;
        Intent intent = new Intent(getServiceAction()).setPackage(ServicesAvailability.PACKAGE).putExtras(getExtras());
        bound = status == 0 && context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        if (!bound) {
            failedListener.onConnectionFailed(new ConnectionResult(status == 0 ? 1 : status));
        }
    }

    /** A service that gives no binder fails the connection. */
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder == null) {
            onDisconnect();
            failedListener.onConnectionFailed(new ConnectionResult(9));
            return;
        }
        service = asInterface(binder);
        callbacks.onConnected(null);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
        callbacks.onConnectionSuspended(1);
    }

    @Override
    public void onDisconnect() {
        if (bound) {
            bound = false;
            context.unbindService(this);
        }
        service = null;
    }

    @Override
    public boolean isConnected() {
        return service != null;
    }

    public void checkConnected() {
        if (!isConnected()) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
    }

    public IInterface getServiceInterface() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }
}
