/*
 * Rounds times to multiples of unit; equality compares units, which CounterStore uses to match
 * aliased counters.
 */
package unnamed;

public final class ScalingTimeRounder implements TimeRounder {
  private int unit;
  
  public ScalingTimeRounder(final int unit) {
    this.unit = unit;
  }
  
  @Override
  public final long round(final long time) {
    // Truncates toward zero: with unit 1000, 12345 becomes 12000 and -12345 becomes -12000.
    return time / this.unit * this.unit;
  }
  
  @Override
  public final boolean equals(final Object o) {
    if (this != o) {
      if (!(o instanceof ScalingTimeRounder)) {
        return false;
      }
      if (this.unit != ((ScalingTimeRounder)o).unit) {
        return false;
      }
    }
    return true;
  }
}
