package unnamed;

import android.os.AsyncTask;

import java.net.URL;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Collects the client's settings; the executor defaults to AsyncTask's thread pool.
 */
public final class DashClientBuilder {
  public URL url;
  public ClientPropertiesProvider clientPropertiesProvider;
  public Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
  final List<StatsReporter> listeners = new LinkedList<StatsReporter>();

  public final DashClientBuilder addListener(StatsReporter reporter) {
    this.listeners.add(reporter);
    return this;
  }
}
