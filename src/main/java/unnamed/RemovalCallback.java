/*
 * Binder interface with two callbacks, one for location availability and one for location results.
 * LocationCallbacks dispatches incoming transactions to them, passing null when no object was
 * sent.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public interface RemovalCallback extends IInterface {
	void onLocationAvailability(LocationAvailability availability) throws RemoteException;

	void onLocationResult(LocationResult result) throws RemoteException;
}
