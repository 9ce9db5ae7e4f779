/*
 * Turns incoming Binder transactions for the IGoogleLocationManagerService interface into calls on
 * the abstract LocationServiceApi methods that a subclass implements. Each handled code checks the
 * interface token, reads its arguments from the Parcel in a fixed order, makes one call, then
 * writes a no-exception header. Calls that return a value also write a presence flag followed by
 * the parcelled object. A nullable parcelable arrives as an int flag, where nonzero means present,
 * followed by the object's body. Listener and callback binders are wrapped through
 * PendingIntentListenerFactory, LocationListenerStub or SettingsCallbacksProxy before they reach
 * the subclass.
 */
package unnamed;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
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
import com.google.android.gms.location.internal.ParcelableGeofence;

import java.util.List;

/**
 * Kept abstract so that subclasses supply the actual location behaviour, while this class only
 * does the wire marshalling shared by every call.
 */
public abstract class GoogleLocationManagerStub extends Binder implements LocationServiceApi {

	/**
	 * Parcel reads are positional, so each case must read fields in exactly the order the caller
	 * wrote them. Reading one field out of order shifts every read after it. Returns true once a
	 * code has been handled.
	 */
	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		
		switch (code) {
		// Codes with no case here go to Binder.onTransact, which handles the standard system codes
		// and returns false for the rest.
		default:
			return super.onTransact(code, data, reply, flags);
		// Answers the descriptor query without any token check, so a caller can learn which
		// interface this binder speaks.
		case IBinder.INTERFACE_TRANSACTION:
			reply.writeString("com.google.android.gms.location.internal.IGoogleLocationManagerService");
			return true;
		case 13:
			// Parcel.enforceInterface throws SecurityException when the caller's interface token
			// does not match, so the body never runs for a mismatched caller.
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
			// Null convention used throughout: for example, a leading 0 means null and no Location
			// body follows, while 1 means the body comes next.
			Location mockLocation = data.readInt() != 0 ? Location.CREATOR.createFromParcel(data) : null;
			setMockLocation(mockLocation);

			reply.writeNoException();
			return true;
		case 12:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
			// Any nonzero int turns mock mode on, not only 1.
			setMockMode(0 != data.readInt());

			reply.writeNoException();
			return true;
		case 57:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");

			// This variant takes a whole GeofencingRequest. Case 1 instead takes a raw geofence
			// list plus a trailing package string.
			GeofencingRequest geofencingRequest = data.readInt() != 0 ? (GeofencingRequest) GeofencingRequest.CREATOR.createFromParcel(data) : null;
			PendingIntent geofenceIntent = data.readInt() != 0 ? (PendingIntent) PendingIntent.CREATOR.createFromParcel(data) : null;
			// Java evaluates arguments left to right, so the intent is read before the listener
			// binder, which matches the wire order.
			addGeofences(geofencingRequest, geofenceIntent, PendingIntentListenerFactory.fromBinder(data.readStrongBinder()));

			reply.writeNoException();
			return true;
		case 26:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");

			Location injectedLocation = data.readInt() != 0 ? Location.CREATOR.createFromParcel(data) : null;
			// The int is read after the optional Location, so a null location still needs its 0
			// flag before the count.
			int count = data.readInt();
			injectLocation(injectedLocation, count);

			reply.writeNoException();
			return true;
		case 11:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");

			PendingIntent transitionIntent = data.readInt() != 0 ? (PendingIntent) PendingIntent.CREATOR.createFromParcel(data) : null;
			removeActivityTransitionUpdates(transitionIntent);

			reply.writeNoException();
			return true;			
		case 10:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");

			// A null or foreign binder is handed to LocationListenerStub.fromBinder as read; no
			// null check happens here.
			flushLocations(LocationListenerStub.fromBinder(data.readStrongBinder()));

			reply.writeNoException();
			return true;
		case 9:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
			LocationRequest locationRequest;
			// LocationRequest uses its creator's readFromParcel directly rather than
			// createFromParcel, unlike the Location and PendingIntent reads.
			if (data.readInt() != 0) {
				locationRequest = LocationRequest.CREATOR.readFromParcel(data);
			} else {
				locationRequest = null;
			}

			PendingIntent updatesIntent = data.readInt() != 0 ? (PendingIntent) PendingIntent.CREATOR.createFromParcel(data) : null;
			requestLocationUpdatesByIntent(locationRequest, updatesIntent);

			reply.writeNoException();
			return true;
		case 8:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");

			LocationRequest listenerRequest = data.readInt() != 0 ? LocationRequest.CREATOR.readFromParcel(data) : null;
			requestLocationUpdates(listenerRequest, LocationListenerStub.fromBinder(data.readStrongBinder()));

			reply.writeNoException();
			return true;

		case 7:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");

			Location lastLocation = getLastLocation();

			// The no-exception header must precede the result, because the caller reads the
			// exception status first and only then the payload.
			reply.writeNoException();
			// A null result is encoded as a single 0 with no body, which mirrors the way arguments
			// arrive.
			if (lastLocation != null) {
				reply.writeInt(1);
				// The return-value flag is passed to writeToParcel, matching how the other
				// results are written.
				lastLocation.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
			} else {
				reply.writeInt(0);
			}
			return true;
		case 6:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");

			PendingIntent removedIntent = data.readInt() != 0 ? (PendingIntent) PendingIntent.CREATOR.createFromParcel(data) : null;
			removeLocationUpdatesByIntent(removedIntent);

			reply.writeNoException();
			return true;

		case 5:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
			// Wire order for this call is a long interval, then an int used as a boolean, then the
			// optional intent.
			long interval = data.readLong();
			boolean force = data.readInt() != 0;
			PendingIntent activityIntent = data.readInt() != 0 ? (PendingIntent) PendingIntent.CREATOR.createFromParcel(data) : null;
			setActivityUpdateInterval(interval, force, activityIntent);

			reply.writeNoException();
			return true;
		case 4:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");

			// The listener binder is read before the string because arguments are evaluated left
			// to right. Swapping the two parameters would break decoding.
			removeLocationUpdatesByListener(PendingIntentListenerFactory.fromBinder(data.readStrongBinder()), data.readString());

			reply.writeNoException();
			return true;
		case 3:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");

			// createStringArray reads a length and then that many strings. A length written as -1
			// gives null.
			String[] ids = data.createStringArray();
			removeGeofences(ids, PendingIntentListenerFactory.fromBinder(data.readStrongBinder()), data.readString());

			reply.writeNoException();
			return true;
		case 2:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");

			PendingIntent geofenceRemovalIntent = data.readInt() != 0 ? (PendingIntent) PendingIntent.CREATOR.createFromParcel(data) : null;
			removeGeofences(geofenceRemovalIntent, PendingIntentListenerFactory.fromBinder(data.readStrongBinder()), data.readString());

			reply.writeNoException();
			return true;

		case 1:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");

			// The typed list comes first, so the intent's presence flag is only read after every
			// geofence body.
			List<ParcelableGeofence> geofences = data.createTypedArrayList(ParcelableGeofence.CREATOR);
			PendingIntent geofenceAddIntent = data.readInt() != 0 ? (PendingIntent) PendingIntent.CREATOR.createFromParcel(data) : null;
			addGeofences(geofences, geofenceAddIntent, PendingIntentListenerFactory.fromBinder(data.readStrongBinder()), data.readString());

			reply.writeNoException();
			return true;
		case 51:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");

			IBinder serviceBinder = getServiceBinder();

			reply.writeNoException();
			// writeStrongBinder accepts null, so a subclass returning no binder still produces a
			// well-formed reply.
			reply.writeStrongBinder(serviceBinder);
			return true;
		case 52:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");

			LocationRequestInternal internalRequest = data.readInt() != 0 ? LocationRequestInternal.CREATOR.readFromParcel(data) : null;
			requestLocationUpdatesInternal(internalRequest, LocationListenerStub.fromBinder(data.readStrongBinder()));

			reply.writeNoException();
			return true;
		case 53:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");

			LocationRequestInternal internalIntentRequest = data.readInt() != 0 ? LocationRequestInternal.CREATOR.readFromParcel(data) : null;
			PendingIntent internalIntent = data.readInt() != 0 ? (PendingIntent) PendingIntent.CREATOR.createFromParcel(data) : null;
			requestLocationUpdatesInternalByIntent(internalIntentRequest, internalIntent);

			reply.writeNoException();
			return true;
		case 59:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");

			// LocationClientHelper and LocationClientImpl send removals through this call on the
			// client side.
			LocationRequestUpdateData updateData = data.readInt() != 0 ? LocationRequestUpdateData.CREATOR.readFromParcel(data) : null;
			updateLocationRequest(updateData);

			reply.writeNoException();
			return true;		
		case 60:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
			
			GestureRequest gestureRequest = data.readInt() != 0 ? GestureRequest.CREATOR.readFromParcel(data) : null;
			PendingIntent gestureIntent = data.readInt() != 0 ? (PendingIntent) PendingIntent.CREATOR.createFromParcel(data) : null;
			// Unlike most calls, gesture registration returns a Status, which is written with the
			// same presence-flag convention as Location.
			Status gestureStatus = registerGestureRequest(gestureRequest, gestureIntent);

			reply.writeNoException();
			if (gestureStatus != null) {
				reply.writeInt(1);
				gestureStatus.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
			} else {
				reply.writeInt(0);
			}
			return true;		
		case 61:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");

			PendingIntent unregisterIntent = data.readInt() != 0 ? (PendingIntent) PendingIntent.CREATOR.createFromParcel(data) : null;
			Status unregisterStatus = unregisterGestureRequest(unregisterIntent);
			
			reply.writeNoException();
			if (unregisterStatus != null) {
				reply.writeInt(1);
				unregisterStatus.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
			} else {
				reply.writeInt(0);
			}
			return true;			
		case 65:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");

			PendingIntent activityUpdatesIntent = data.readInt() != 0 ? (PendingIntent) PendingIntent.CREATOR.createFromParcel(data) : null;
			Status requestStatus = requestActivityUpdates(activityUpdatesIntent);

			reply.writeNoException();
			if (requestStatus != null) {
				reply.writeInt(1);
				requestStatus.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
			} else {
				reply.writeInt(0);
			}
			return true;
		case 66:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");

			PendingIntent removalIntent = data.readInt() != 0 ? (PendingIntent) PendingIntent.CREATOR.createFromParcel(data) : null;
			Status removalStatus = removeActivityUpdates(removalIntent);

			reply.writeNoException();
			if (removalStatus != null) {
				reply.writeInt(1);
				removalStatus.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
			} else {
				reply.writeInt(0);
			}
			return true;
		case 64:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");

			// The string argument is read inline, so it is the only field after the interface
			// token.
			ActivityRecognitionResult activityResult = getLastActivity(data.readString());
			reply.writeNoException();

			if (activityResult != null) {
				reply.writeInt(1);
				activityResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
			} else {
				reply.writeInt(0);
			}

			return true;
		case 63:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");

			LocationSettingsRequest settingsRequest = data.readInt() != 0 ? (LocationSettingsRequest) LocationSettingsRequest.CREATOR.createFromParcel(data) : null;
			IBinder callbackBinder = data.readStrongBinder();
			SettingsCallbacks settingsCallbacks = null;
			// When no callback binder is sent, the subclass receives null callbacks.
			if (callbackBinder != null) {
				// queryLocalInterface returns the Binder's own object when the caller is in the
				// same process and attached that descriptor, as SettingsCallbacksStub does.
				// Otherwise a proxy is built so the result crosses the process boundary.
				IInterface localInterface = callbackBinder.queryLocalInterface("com.google.android.gms.location.internal.ISettingsCallbacks");

				if ((localInterface == null) || (!(localInterface instanceof SettingsCallbacks))) {
					settingsCallbacks = new SettingsCallbacksProxy(callbackBinder);
				} else {
					settingsCallbacks = (SettingsCallbacks) localInterface;
				}

			}
			// The trailing string is read only after the callback binder, which matches the wire
			// order.
			checkLocationSettings(settingsRequest, settingsCallbacks, data.readString());

			reply.writeNoException();
			return true;
		case 20:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");

			LocationRequest packageRequest = data.readInt() != 0 ? LocationRequest.CREATOR.readFromParcel(data) : null;
			// Same as case 8 but followed by a string, which reaches the three-argument
			// requestLocationUpdates overload.
			requestLocationUpdates(packageRequest, LocationListenerStub.fromBinder(data.readStrongBinder()), data.readString());

			reply.writeNoException();
			return true;
		case 21:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");

			// LocationClientHelper.getLastLocation sends its package name through this call.
			Location packageLocation = getLastLocationFor(data.readString());
			reply.writeNoException();
			if (packageLocation != null) {
				reply.writeInt(1);
				packageLocation.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
			} else {
				reply.writeInt(0);
			}

			return true;
		case 34:
			data.enforceInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");

			LocationAvailability availability = getLocationAvailability(data.readString());
			reply.writeNoException();

			if (availability != null) {
				reply.writeInt(1);
				availability.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
			} else {
				reply.writeInt(0);
			}
			return true;
		}
	}


}
