/*
 * Callable that reads transit data from a stream through AppResources, runs RouteFinder's
 * graph-limit check on its transit graph and returns the TransitData.
 */
package unnamed;

import java.io.InputStream;
import java.util.concurrent.Callable;

public final class ConfigLoadTask implements Callable {
  private InputStream stream;

  public ConfigLoadTask(InputStream data) {
    this.stream = data;
  }

  @Override
  public final Object call() {
    TransitData data = AppResources.loadTransitData(stream);
    RouteFinder.checkGraphLimits(data.transit);
    return data;
  }

}
