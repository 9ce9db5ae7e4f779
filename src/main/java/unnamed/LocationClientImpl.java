/*
 * Location client that, on disconnect, cleans up every server-side registration before the base
 * class tears the connection down. While still connected, it sends an update request for each
 * listener transport and each removed-updates callback, empties both registries, and turns mock
 * mode off if the helper flagged it. Any failure during this cleanup is logged rather than thrown,
 * so the base disconnect always runs. The constructors build the shared LocationClientHelper and a
 * PlayServicesLocationConnector from the client settings.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.location.copresence.internal.CopresenceApiOptions;
import com.google.android.gms.location.internal.LocationRequestUpdateData;

import java.util.Collection;
import java.util.Iterator;

public final class LocationClientImpl extends LocationClientBase {

	public final LocationClientHelper listenerRegistry;

	@Override
	public final void onDisconnect() {
		// Holding the registry lock across the cleanup and super.onDisconnect keeps the cleanup
		// from interleaving with another onDisconnect on the same client.
		synchronized (listenerRegistry) {
			// getService needs a live connection, so cleanup is skipped entirely once the
			// connection is gone.
			if (isConnected()) {
				try {
					LocationClientHelper helper = listenerRegistry;
					try {
					        synchronized (helper.listeners) {
					        	for (ListenerTransport transport : (Collection<ListenerTransport>) helper.listeners.values()) {
					        		// Null transports are skipped, since a HashMap can hold null
					        		// values.
					        		if (transport != null)
					        			((LocationServiceApi) helper.client.getService()).updateLocationRequest(LocationRequestUpdateData.a(transport));
					        	}					        	
					        	// The maps are cleared only after every service call succeeds. A
					        	// RemoteException partway leaves the remaining entries in place.
					        	helper.listeners.clear();

					        	for (Iterator iterator = helper.callbacks.values().iterator(); iterator.hasNext();) {
					        		RemovedUpdatesCallback removedUpdatesCallback = (RemovedUpdatesCallback) iterator.next();
					        		if (removedUpdatesCallback != null)
					        			((LocationServiceApi) helper.client.getService())
					        			.updateLocationRequest(new LocationRequestUpdateData(1, 2, null, null, null, removedUpdatesCallback.asBinder()));
								}
								helper.callbacks.clear();
					        }

					} catch (RemoteException remoteException) {
						// The IllegalStateException is caught by the outer handler, so a failure
						// here skips the mock-mode reset but still reaches super.onDisconnect.
						throw new IllegalStateException(remoteException);
					}
					if (helper.locationUpdatesRequested) {
						try {
							helper.client.checkConnected();							
							((LocationServiceApi) helper.client.getService()).setMockMode(false);
							// The flag is reset only after setMockMode(false) succeeds, so a
							// failed call leaves it set.
							helper.locationUpdatesRequested = false;
						} catch (RemoteException exception) {
							throw new IllegalStateException(exception);
						}
					}
				} catch (Exception e) {
					Log.e("LocationClientImpl", "Client disconnected before listeners could be cleaned up", e);
				}
			}
			super.onDisconnect();
		}
	}

	@Override
	public final boolean requiresGooglePlayServices() {
		return true;
	}

	public LocationClientImpl(Context context, Looper looper, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener, String clientName, ClientSettings clientSettings) {
		// Delegates with the default copresence options.
		this(context, looper, connectionCallbacks, connectionFailedListener, clientName, clientSettings, CopresenceApiOptions.a);
	}

	private LocationClientImpl(Context context, Looper looper, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener, String clientName, ClientSettings clientSettings, CopresenceApiOptions options) {
		super(context, looper, connectionCallbacks, connectionFailedListener, clientName, clientSettings);
		// The helper shares the base class's client connection, so its checkConnected and
		// getService calls see the same state.
		this.listenerRegistry = new LocationClientHelper(context, client);
		// Falls back to null when the settings carry no account.
		String accountName = clientSettings.account != null ? clientSettings.account.name : null;
		new PlayServicesLocationConnector(context, accountName, clientSettings.clientName, client, options);
	}
}
