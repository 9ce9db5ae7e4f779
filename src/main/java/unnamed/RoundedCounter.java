package unnamed;

/**
 * A counter whose values are rounded by its TimeRounder into buckets.
 */
public abstract class RoundedCounter extends Counter {
  /**
   * Set once by either constructor and never reassigned.
   */
  final TimeRounder rounder;

  RoundedCounter(final CounterStore counterStore, final String name, final TimeRounder timeRounder) {
    super(counterStore, name);
    this.rounder = timeRounder;
  }

  /**
   * The copy keeps the same TimeRounder instance, so both counters group values into identical
   * buckets.
   */
  RoundedCounter(final CounterStore counterStore, final RoundedCounter roundedCounter, final boolean copy) {
    super(counterStore, roundedCounter, copy);
    this.rounder = roundedCounter.rounder;
  }

  /** Counts one occurrence at the rounded value. */
  public void record(final long value) {
    // Adds 1 to the bucket the rounder maps value to. Two values that round alike raise the same
    // count.
    this.add(this.rounder.round(value), 1L);
  }
}
