/*
 * Decodes a LocationSettingsRequest. Field 1000 is the version code, field 1 a typed list of
 * LocationRequest, field 2 alwaysShow, and fields 3 and 4 two further booleans. Anything else is
 * skipped.
 */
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

	@Override
	public final Object createFromParcel(Parcel parcel) {
		// The booleans default to false and the list to null when their fields are absent.
		boolean field4 = false;
		boolean field3 = false;
		ArrayList locationRequests = null;
		int readHeader = AppResources.readHeader(parcel);
		int versionCode = 0;
		boolean alwaysShow = false;
		while (parcel.dataPosition() < readHeader) {
			int position = parcel.readInt();
			switch (0xFFFF & position) {
			default:
				AppResources.skipField(parcel, position);
				continue;
			case 1000:
				versionCode = AppResources.readInt(parcel, position);
				continue;
			case 1:
				locationRequests = AppResources.readTypedList(parcel, position, LocationRequest.CREATOR);
				continue;
			case 2:
				alwaysShow = AppResources.readBoolean(parcel, position);
				continue;
			case 3:
				field3 = AppResources.readBoolean(parcel, position);
				continue;
			case 4:
				field4 = AppResources.readBoolean(parcel, position);
				continue;
			}
		}
		// The loop only stops at or beyond end, so a mismatch means the last field read past the
		// declared size and decoding fails.
		if (parcel.dataPosition() != readHeader) {
			throw new ParcelException("Overread allowed size end=" + readHeader, parcel);
		}
		// Values are passed to the constructor in id order, after the version code.
		return new LocationSettingsRequest(versionCode, locationRequests, alwaysShow, field3, field4);
	}
}
