/*
 * Rebuilds a GeofencingRequest from a parcel. The version code comes from field 1000, the geofence
 * list from field 1 as ParcelableGeofence entries, and the initial trigger from field 2. Unmatched
 * ids are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.internal.ParcelableGeofence;

import java.util.ArrayList;

public final class GeofencingRequestCreator implements Parcelable.Creator {
	public GeofencingRequestCreator() {
	}

	@Override
	public final Object[] newArray(int size) {
		return new GeofencingRequest[size];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		// These defaults apply when a field is absent: trigger 0, list null and version 0.
		int initialTrigger = 0;
		ArrayList geofences = null;
		int end = AppResources.readHeader(parcel);
		int versionCode = 0;
		while (parcel.dataPosition() < end) {
			final int header = parcel.readInt();
			switch (0xFFFF & header) {
			default:
				AppResources.skipField(parcel, header);
				continue;
			case 1000:
				versionCode = AppResources.readInt(parcel, header);
				continue;
			case 1:
				geofences = AppResources.readTypedList(parcel, header, ParcelableGeofence.CREATOR);
				continue;
			case 2:
				initialTrigger = AppResources.readInt(parcel, header);
				continue;
			}
		}
		// A position past end means a field overran the declared size, so the request is not
		// built.
		if (parcel.dataPosition() != end) {
			throw new ParcelException("Overread allowed size end=" + end, parcel);
		}
		return new GeofencingRequest(versionCode, geofences, initialTrigger);
	}
}
