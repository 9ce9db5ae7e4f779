package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the active network from the ConnectivityManager on every call.
 */
public final class NetworkState implements LoggerConfig {
  /**
   * Indexed by getCounterConfig: 0 none, 1 mobile, 2 wifi, 3 any other type.
   */
  private static final CounterConfig[] TYPES = {
    new CounterConfig("None", 0), new CounterConfig("Mobile", 1), new CounterConfig("Wifi", 2), new CounterConfig("Other", 3)};
  private final ConnectivityManager connectivity;

  public NetworkState(final Context context) {
    this.connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  private NetworkInfo connectedNetwork() {
    final NetworkInfo info = this.connectivity.getActiveNetworkInfo();
    // A network that is present but not connected counts as none.
    return (info != null && info.isConnected()) ? info : null;
  }

  @Override
  public final CounterConfig getCounterConfig() {
    final NetworkInfo info = this.connectedNetwork();
    if (info == null) {
      return TYPES[0];
    }
    final int type = info.getType();
    return TYPES[type == ConnectivityManager.TYPE_MOBILE ? 1 : type == ConnectivityManager.TYPE_WIFI ? 2 : 3];
  }

  @Override
  public final int getMode() {
    final NetworkInfo info = this.connectedNetwork();
    // 0 connected and not roaming, 1 no connected network, 2 roaming.
    return info == null ? 1 : info.isRoaming() ? 2 : 0;
  }

  @Override
  public final int getStatus() {
    // A survey is loaded from the network, so it needs the same state as an online search.
    return this.getMode();
  }
}
