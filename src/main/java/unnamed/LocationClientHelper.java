/*
 * Client-side registry that pairs each LocationListener with the ListenerTransport used to receive
 * its updates, and forwards lookups and removals to the connected service.
 * getOrCreateListenerTransport reuses one transport per listener, so repeated registrations share
 * it. removeLocationUpdates drops that entry and tells the service.
 * LocationClientImpl.onDisconnect drains both maps directly through their package-visible fields.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.location.internal.LocationRequestUpdateData;

import java.util.HashMap;
import java.util.Map;

public final class LocationClientHelper {
	final ClientConnection client;
	private ContentProviderClient provider = null;
	boolean locationUpdatesRequested = false;
	/**
	 * Keyed by listener and guarded by synchronizing on the map itself. The callbacks map holds
	 * RemovedUpdatesCallback values that onDisconnect later sends to the service.
	 */
	Map listeners = new HashMap();
	Map callbacks = new HashMap();
	private final Context context;
	
	public final void removeLocationUpdates(LocationListener listener) throws RemoteException {
		// checkConnected comes before any map change, so a disconnected client leaves the registry
		// untouched.
		client.checkConnected();
		AppResources.checkNotNull(listener, "Invalid null listener");
		synchronized (listeners) {
			ListenerTransport transport = (ListenerTransport) listeners.remove(listener);
			// An unknown listener does nothing, which makes repeated removal harmless.
			if (transport != null) {
				transport.listener = null;
				((LocationServiceApi) client.getService()).updateLocationRequest(LocationRequestUpdateData.a(transport));
			}
			return;
		}
	}	
	

	public LocationClientHelper(Context context, ClientConnection client) {
		this.context = context;
		this.client = client;
	}

	final ListenerTransport getOrCreateListenerTransport(LocationListener listener, Looper looper) {
		synchronized (listeners) {
			ListenerTransport transport = (ListenerTransport) listeners.get(listener);
			if (transport == null) {
				transport = new ListenerTransport(listener, looper);
			}
			// The put also runs when the transport already existed, re-storing the same value.
			listeners.put(listener, transport);
			return transport;
		}
	}	

	public final Location getLastLocation() {
		client.checkConnected();
		try {
			// The package name identifies the calling app to the service, which reaches case 21 of
			// the stub.
			return ((LocationServiceApi) client.getService()).getLastLocationFor(context.getPackageName());
		} catch (RemoteException e) {
			// RemoteException is wrapped unchecked, so callers do not have to declare it.
			throw new IllegalStateException(e);
		}
	}

}
