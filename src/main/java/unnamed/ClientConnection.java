/*
 * Wraps a LocationClientBase so that callers can check that it is connected and fetch its service
 * interface as a LocationServiceApi.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.IInterface;

public class ClientConnection {
	final LocationClientBase connection;

	public IInterface getService() throws DeadObjectException {
		return getRemoteService();
	}

	public void checkConnected() {
		connection.checkConnected();
	}

	ClientConnection(LocationClientBase connection) {
		this.connection = connection;
	}

	/**
	 * The cast throws ClassCastException if the service interface is not a LocationServiceApi.
	 */
	public LocationServiceApi getRemoteService() throws DeadObjectException {
		return (LocationServiceApi) connection.getServiceInterface();
	}
}
