// Stand-in for the Play Services location client's transport carrying fixes from the service to a listener's looper.
package unnamed;

import android.location.Location;
import android.os.Looper;
import android.os.Message;

public final class ListenerTransport extends LocationListenerStub {
    /** Cleared when updates are removed; later fixes are dropped. */
    public LocationListener listener;
    private final LocationHandler handler;

    /** A null looper means the calling thread's. */
    public ListenerTransport(LocationListener listener, Looper looper) {
        this.listener = listener;
        this.handler = looper == null ? new LocationHandler(listener) : new LocationHandler(listener, looper);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (listener == null) {
            return;
        }
        Message message = Message.obtain();
        message.what = 1;
        message.obj = location;
        handler.sendMessage(message);
    }
}
