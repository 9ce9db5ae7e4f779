/*
 * Returns wall-clock time from an object that can be injected, as PathSearchFragment receives it.
 */
package unnamed;

public class Clock {
  public long currentTimeMillis() {
    return System.currentTimeMillis();
  }
}
