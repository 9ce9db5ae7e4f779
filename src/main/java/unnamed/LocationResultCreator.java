/*
 * Decodes a LocationResult. Field 1000 gives the version code and field 1 a typed list of
 * Location; other ids are skipped.
 */
package unnamed;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class LocationResultCreator implements Parcelable.Creator {
	public LocationResultCreator() {
	}

	@Override
	public final Object[] newArray(int size) {
		return new LocationResult[size];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int readHeader = AppResources.readHeader(parcel);
		int versionCode = 0;
		// Starts from LocationResult.a rather than null, so a parcel without field 1 still yields
		// that list.
		List list = LocationResult.a;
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
				list = AppResources.readTypedList(parcel, position, Location.CREATOR);
				continue;
			}
		}
		// A position past end means a field overran its declared size.
		if (parcel.dataPosition() != readHeader) {
			throw new ParcelException("Overread allowed size end=" + readHeader, parcel);
		}
		return new LocationResult(versionCode, list);
	}
}
