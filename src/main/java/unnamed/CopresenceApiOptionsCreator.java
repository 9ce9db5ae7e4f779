/*
 * Rebuilds CopresenceApiOptions from a parcel, reading the version code from field 1, the real-key
 * flag from field 2 and the client API key from field 3, and skipping unknown ids until the
 * header's end position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.copresence.internal.CopresenceApiOptions;

public final class CopresenceApiOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Absent fields leave the flag false, the key null and the version zero.
        boolean useRealClientApiKey = false;
        int end = AppResources.readHeader(parcel);
        String clientApiKey = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xFFFF & header) {
                default: {
                    AppResources.skipField(parcel, header);
                    continue;
                }
                case 1: {
                    // Unlike the other creators here, this one reads the version code from field
                    // 1, not field 1000.
                    versionCode = AppResources.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    useRealClientApiKey = AppResources.readBoolean(parcel, header);
                    continue;
                }
                // Falls out of the switch to the key read below; the other cases jump past it with
                // continue.
                case 3: 
            }
            clientApiKey = AppResources.readString(parcel, header);
        }
        if (parcel.dataPosition() != end) {
            throw new ParcelException("Overread allowed size end=" + end, parcel);
        }
        return new CopresenceApiOptions(versionCode, useRealClientApiKey, clientApiKey);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CopresenceApiOptions[size];
    }
}
