/*
 * Rebuilds an ActivityRecognitionResult from a parcel by reading tagged fields up to the end
 * position taken from the header. It collects the detected activities, two timestamps, extra info
 * and the version code, then passes them to the result's constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;

public final class ActivityRecognitionResultCreator implements Parcelable.Creator {
    /**
     * Fields missing from the parcel keep their initial values: null activities, zero timestamps,
     * zero extra info and a zero version code.
     */
    public static ActivityRecognitionResult parseFromParcel(Parcel parcel) {
        long elapsedRealtimeMillis = 0L;
        int extraInfo = 0;
        int end = AppResources.readHeader(parcel);
        ArrayList activities = null;
        long timeMillis = 0L;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is in the low 16 bits of the header.
            switch (0xFFFF & header) {
                default: {
                    // Unknown field ids are skipped, so a parcel with extra fields still parses.
                    AppResources.skipField(parcel, header);
                    continue;
                }
                case 1: {
                    activities = AppResources.readTypedList(parcel, header, DetectedActivity.CREATOR);
                    continue;
                }
                case 2: {
                    timeMillis = AppResources.readLong(parcel, header);
                    continue;
                }
                case 3: {
                    elapsedRealtimeMillis = AppResources.readLong(parcel, header);
                    continue;
                }
                case 4: {
                    extraInfo = AppResources.readInt(parcel, header);
                    continue;
                }
                // This case has no body and no continue, so control leaves the switch and reaches
                // the version read below; every other case continues past it.
                case 1000:
            }
            versionCode = AppResources.readInt(parcel, header);
        }
        // A position past end means a field read consumed more bytes than the header allowed.
        if (parcel.dataPosition() != end) {
            throw new ParcelException("Overread allowed size end=" + end, parcel);
        }
        return new ActivityRecognitionResult(versionCode, activities, timeMillis, elapsedRealtimeMillis, extraInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActivityRecognitionResult[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return ActivityRecognitionResultCreator.parseFromParcel(parcel);
    }
}
