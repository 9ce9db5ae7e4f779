/*
 * Collects the settings DashClient's constructor checks: the server URL, the client properties
 * provider and the executor, which defaults to AsyncTask's thread pool. It also holds any
 * StatsReporter listeners.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;

public final class DashClientBuilder {
  public URL url;
  public ClientPropertiesProvider clientPropertiesProvider;
  public Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
  final List<StatsReporter> listeners = new LinkedList<StatsReporter>();

  /** The server's address: the "dash_server_url" preference, else the string resource of that name. */
  public static URL serverUrl(Context context) throws MalformedURLException {
    return new URL(PreferenceManager.getDefaultSharedPreferences(context).getString("dash_server_url",
        context.getString(com.google.android.apps.geo.briim.gnobu.R.string.dash_server_url)));
  }

  /**
   * Returns this builder so calls can be chained. Adding the same reporter twice stores it twice,
   * so it reports twice.
   */
  public final DashClientBuilder addListener(StatsReporter reporter) {
    this.listeners.add(reporter);
    return this;
  }
}
