package unnamed;

import android.os.SystemClock;

final class Clocks {
  /** Milliseconds since boot, counting deep sleep. */
  static TimeSource systemClock() {
    return SystemClock::elapsedRealtime;
  }
}
