package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

import java.util.ArrayList;

public final class LocationSettingsRequestCreator implements Parcelable.Creator {
	public LocationSettingsRequestCreator() {
	}

	@Override
	public final Object[] newArray(int size) {
		return new LocationSettingsRequest[size];
	}

	/**
	 * Absent fields default to 0, a null request list, or false.
	 */
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int i = 0;
		boolean field3 = false;
		ArrayList arrayList = null;
		int readHeader = AppResources.readHeader(parcel);
		int n = 0;
		boolean field2 = false;
		while (parcel.dataPosition() < readHeader) {
			int position = parcel.readInt();
			switch (0xFFFF & position) {
			default:
				AppResources.skipField(parcel, position);
				continue;
			case 1000:
				n = AppResources.readInt(parcel, position);
				continue;
			case 1:
				arrayList = AppResources.readTypedList(parcel, position, LocationRequest.CREATOR);
				continue;
			case 2:
				field2 = AppResources.readBoolean(parcel, position);
				continue;
			case 3:
				field3 = AppResources.readBoolean(parcel, position);
				continue;
			case 4:
				// Field 4 is held as an int and turned back into a boolean for the constructor.
				i = AppResources.readBoolean(parcel, position) ? 1 : 0;
				continue;
			}
		}
		// Stopping past the header's end means some field overran the object.
		if (parcel.dataPosition() != readHeader) {
			throw new ParcelException("Overread allowed size end=" + readHeader, parcel);
		}
		return new LocationSettingsRequest(n, arrayList, field2, field3, i != 0);
	}
}
