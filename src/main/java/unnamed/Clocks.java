package unnamed;

import android.os.SystemClock;

/**
 * The system clock: milliseconds since boot, counting deep sleep.
 */
final class Clocks implements TimeSource {
  static TimeSource systemClock() {
    return new Clocks();
  }

  @Override
  public final long now() {
    return SystemClock.elapsedRealtime();
  }
}
