/*
 * Sends a location settings check. doExecute validates the request on a LocationClientImpl and
 * passes it to the remote LocationServiceApi, together with a SettingsResultListener built around
 * this call and the tag. createFailedResult wraps a failure status in a LocationSettingsResult.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

public final class LocationSettingsCall extends ApiOperation {
	private LocationSettingsRequest settingsRequest;

	private String tag;

	@Override
	protected final void doExecute(ApiClient apiClient) throws RemoteException {
		// The cast requires the client to be a LocationClientImpl; any other ApiClient throws
		// ClassCastException.
		LocationClientImpl client = (LocationClientImpl) apiClient;
		LocationSettingsRequest locationSettingsRequest = this.settingsRequest;
		String tag = this.tag;
		client.checkConnected();
		// A null request stops here through checkState, before anything reaches the service.
		AppResources.checkState(locationSettingsRequest != null, "locationSettingsRequest can't be null nor empty.");
		AppResources.checkState(this != null, "listener can't be null.");
		SettingsResultListener listener = new SettingsResultListener(this);
		((LocationServiceApi) client.getServiceInterface()).checkLocationSettings(locationSettingsRequest, listener,
				tag);
	}

	@Override
	public final Result createFailedResult(Status status) {
		return new LocationSettingsResult(status);
	}

	public LocationSettingsCall(LocationSettingsApi api, ReminderStatus reminderStatus,
			LocationSettingsRequest locationSettingsRequest, String tag) {
		// Only the reminder status goes to the parent; api is not stored.
		super(reminderStatus, (byte) 0);
		this.settingsRequest = locationSettingsRequest;
		this.tag = tag;
	}
}
