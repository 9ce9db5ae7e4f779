/*
 * Rebuilds a ClientIdentity from a parcel: field 1 gives the uid, field 2 the package name and
 * field 1000 the version code. Unknown ids are skipped, and reading stops at the end position from
 * the header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.internal.ClientIdentity;

public final class ClientIdentityCreator
        implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ClientIdentity[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int uid = 0;
        int end = AppResources.readHeader(parcel);
        String packageName = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xFFFF & header) {
                default: {
                    AppResources.skipField(parcel, header);
                    continue;
                }
                case 1: {
                    uid = AppResources.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    packageName = AppResources.readString(parcel, header);
                    continue;
                }
                // This empty case falls out of the switch into the version read below, which the
                // other cases skip with continue.
                case 1000:
            }
            versionCode = AppResources.readInt(parcel, header);
        }
        // Fails if the last field overran the declared end.
        if (parcel.dataPosition() != end) {
            throw new ParcelException("Overread allowed size end=" + end, parcel);
        }
        return new ClientIdentity(versionCode, uid, packageName);
    }
}
