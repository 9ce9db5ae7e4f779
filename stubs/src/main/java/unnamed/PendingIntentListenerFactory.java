// Stand-in for the Play Services location client's lookup of a geofence/activity result callback behind a binder.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class PendingIntentListenerFactory {
    public static PendingIntentCallback fromBinder(IBinder binder) {
        // A binder from another process gives null here, unlike AIDL's asInterface, which wraps it
        // in a proxy.
        IInterface local = binder == null ? null : binder.queryLocalInterface(PendingIntentCallback.class.getName());
        return local instanceof PendingIntentCallback ? (PendingIntentCallback) local : null;
    }
}
