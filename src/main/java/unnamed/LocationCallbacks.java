/*
 * Binder-side receiver for the ILocationCallback descriptor. onTransact unparcels the payload of
 * code 1 or 2 and hands it to the subclass's onLocationResult or onLocationAvailability. Any other
 * code goes to Binder's default handling.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallbacks extends Binder implements RemovalCallback {
	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		boolean handled;
		switch (code) {
		default:
			handled = super.onTransact(code, data, reply, flags);
			break;
		case 2:
			data.enforceInterface("com.google.android.gms.location.ILocationCallback");
			LocationAvailability availability;
			// A leading int of 0 means the sender wrote no object, so null is delivered without
			// parsing.
			if (data.readInt() != 0) {
				LocationAvailabilityCreator creator = LocationAvailability.CREATOR;
				availability = LocationAvailabilityCreator.parseFromParcel(data);
			} else {
				availability = null;
			}

			this.onLocationAvailability(availability);
			handled = true;
			break;
		case 1:
			data.enforceInterface("com.google.android.gms.location.ILocationCallback");
			LocationResult result;
			// The same presence flag precedes the LocationResult; when it is 0, onLocationResult
			// receives null.
			if (data.readInt() != 0) {
				result = (LocationResult) com.google.android.gms.location.LocationResult.CREATOR
						.createFromParcel(data);
			} else {
				result = null;
			}

			this.onLocationResult(result);
			handled = true;
			break;
		// Interface queries are answered with the descriptor string so the caller can identify
		// this binder.
		case IBinder.INTERFACE_TRANSACTION:
			reply.writeString("com.google.android.gms.location.ILocationCallback");
			handled = true;
		}

		return handled;
	}
}
