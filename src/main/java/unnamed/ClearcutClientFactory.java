/*
 * Creates a ClearcutClient from the context, looper, settings and callbacks it is given; the
 * options argument is accepted but not passed on.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class ClearcutClientFactory extends ClientBuilder
{
    @Override
    public final Connection createClient(final Context context, final Looper looper, final ClientSettings clientSettings, final Object options, final ConnectionCallbacks connectionCallbacks, final ConnectionFailedListener connectionFailedListener) {
        return new ClearcutClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
