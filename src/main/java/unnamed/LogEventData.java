package unnamed;

/**
 * One log event: when it happened and its payload.
 */
public final class LogEventData {
  public long eventTimeMs;
  public long eventUptimeMs;
  public long timezoneOffsetSeconds;
  /**
   * Empty by default, so the payload is not null unless set to null.
   */
  public byte[] payload = new byte[0];
}
