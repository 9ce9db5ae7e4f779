/*
 * Constructed from a context, two names, a ClientConnection and CopresenceApiOptions; it holds no
 * fields and has no methods.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.location.copresence.internal.CopresenceApiOptions;

public final class PlayServicesLocationConnector {
    public PlayServicesLocationConnector(Context context, String clientName, String packageName, ClientConnection clientConnection, CopresenceApiOptions copresenceApiOptions) {
    }
}
