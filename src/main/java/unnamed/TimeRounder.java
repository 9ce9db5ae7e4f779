package unnamed;

/**
 * This is used to specify how a time value should be rounded by an AliasedCounter.
 */
public interface TimeRounder {
  /**
   * Returns the rounded value of the given time.
   */
  long round(long timeToRound);
}
