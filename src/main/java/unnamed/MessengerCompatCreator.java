/*
 * Rebuilds MessengerCompat objects from a Parcel by reading a strong binder, and makes
 * MessengerCompat arrays for Parcelable unmarshalling.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.iid.MessengerCompat;

public final class MessengerCompatCreator implements Parcelable.Creator {
    public final Object[] newArray(int size) {
        return new MessengerCompat[size];
    }

    public final Object createFromParcel(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        if (binder != null) {
            return new MessengerCompat(binder);
        }
        // A parcel holding a null binder yields null rather than a wrapper around nothing.
        return null;
    }
}
