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

	/**
	 * Unknown field ids are skipped, so extra fields from a newer writer do not break reading.
	 */
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Absent fields keep these defaults: 0 for ints, null for the geofence list.
		int i = 0;
		ArrayList arrayList = null;
		int readInt = AppResources.readHeader(parcel);
		int n = 0;
		while (parcel.dataPosition() < readInt) {
			final int position = parcel.readInt();
			// Only the low 16 bits of each header name the field.
			switch (0xFFFF & position) {
			default:
				AppResources.skipField(parcel, position);
				continue;
			case 1000:
				n = AppResources.readInt(parcel, position);
				continue;
			case 1:
				arrayList = AppResources.readTypedList(parcel, position, ParcelableGeofence.CREATOR);
				continue;
			case 2:
				i = AppResources.readInt(parcel, position);
				continue;
			}
		}
		// Ending past the header's end means a field overran the object's declared size.
		if (parcel.dataPosition() != readInt) {
			throw new ParcelException("Overread allowed size end=" + readInt, parcel);
		}
		return new GeofencingRequest(n, arrayList, i);
	}
}
