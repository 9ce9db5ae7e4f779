/*
 * Decodes a PlayLoggerContext from ten tagged fields with ids 1 to 10, walking up to the end
 * offset from readHeader and skipping any other id. Each value goes to the constructor in id
 * order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.playlog.internal.PlayLoggerContext;

public final class PlayLoggerContextCreator implements Parcelable.Creator {
    public PlayLoggerContextCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        return new PlayLoggerContext[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields missing from the parcel keep these defaults: 0 for the ints, null for the strings
        // and false for field 9.
        boolean field9 = false;
        int eventType = 0;
        int readHeader = AppResources.readHeader(parcel);
        int packageVersionCode = 0;
        String logSourceId = null;
        String logTag = null;
        String accountName = null;
        String packageName = null;
        // Unlike the other boolean, field 7 defaults to true, so a parcel that omits it yields
        // true.
        boolean sourceFlags = true;
        int logSource = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < readHeader) {
            int position = parcel.readInt();
            // The low 16 bits of the header pick the field, and a repeated id overwrites the value
            // read earlier.
            switch (0xFFFF & position) {
                case 1:
                    versionCode = AppResources.readInt(parcel, position);
                    continue;
                case 2:
                    packageName = AppResources.readString(parcel, position);
                    continue;
                case 3:
                    packageVersionCode = AppResources.readInt(parcel, position);
                    continue;
                case 4:
                    logSource = AppResources.readInt(parcel, position);
                    continue;
                case 5:
                    accountName = AppResources.readString(parcel, position);
                    continue;
                case 6:
                    logTag = AppResources.readString(parcel, position);
                    continue;
                case 7:
                    sourceFlags = AppResources.readBoolean(parcel, position);
                    continue;
                case 8:
                    logSourceId = AppResources.readString(parcel, position);
                    continue;
                case 9:
                    field9 = AppResources.readBoolean(parcel, position);
                    continue;
                case 10:
                    eventType = AppResources.readInt(parcel, position);
                    continue;
                default:
                    AppResources.skipField(parcel, position);
                    continue;
            }
        }
        // A position past end means a field read beyond its declared size, and decoding stops with
        // an exception.
        if (parcel.dataPosition() != readHeader) {
            throw new ParcelException("Overread allowed size end=" + readHeader, parcel);
        }
        return new PlayLoggerContext(versionCode, packageName, packageVersionCode, logSource, accountName, logTag, sourceFlags, logSourceId, field9, eventType);
    }
}
