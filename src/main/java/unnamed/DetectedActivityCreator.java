/*
 * Rebuilds a DetectedActivity from a parcel: field 1 is the activity type, field 2 the confidence
 * and field 1000 the version code. Unknown ids are skipped, and absent fields stay zero.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.DetectedActivity;

public final class DetectedActivityCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new DetectedActivity[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int confidence = 0;
        int end = AppResources.readHeader(parcel);
        int activityType = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xFFFF & header) {
                default: {
                    AppResources.skipField(parcel, header);
                    continue;
                }
                case 1: {
                    activityType = AppResources.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    confidence = AppResources.readInt(parcel, header);
                    continue;
                }
                // No body and no continue, so control drops out of the switch into the version
                // read; the other cases skip it.
                case 1000:
            }
            versionCode = AppResources.readInt(parcel, header);
        }
        // Ending past the header's end position means the last field overran it, which throws.
        if (parcel.dataPosition() != end) {
            throw new ParcelException("Overread allowed size end=" + end, parcel);
        }
        return new DetectedActivity(versionCode, activityType, confidence);
    }
}
