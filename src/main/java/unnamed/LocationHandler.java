/*
 * Handler that delivers location messages to one listener on the handler's looper. A message with
 * what == 1 must carry a Location in obj, and any other code is logged and dropped. The
 * one-argument constructor uses the current thread's looper.
 */
package unnamed;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class LocationHandler extends Handler {

	private final LocationListener listener;

	public LocationHandler(LocationListener listener) {
		this.listener = listener;
	}

	public LocationHandler(LocationListener listener, Looper looper) {
	        super(looper);
		this.listener = listener;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
			default:
				Log.e("LocationClientHelper", "unknown message in LocationHandler.handleMessage");
				break;
			case 1:
				// The copy gives the listener its own instance, so changes it makes do not alter
				// the object in the message.
				Location location = new Location((Location) message.obj);
				listener.onLocationChanged(location);
				break;
		}
	}
}
