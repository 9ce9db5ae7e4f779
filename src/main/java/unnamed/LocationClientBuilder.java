/*
 * Factory that builds a LocationClientImpl with the fixed client name "locationServices" from the
 * given context, looper, settings and callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class LocationClientBuilder extends ClientBuilder {
    @Override
    public final ApiClient createClient(Context context, Looper looper, ClientSettings clientSettings, Object object, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        return new LocationClientImpl(context, looper, connectionCallbacks, connectionFailedListener, "locationServices", clientSettings);
    }
}
