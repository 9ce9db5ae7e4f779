package unnamed;

/**
 * The bytes of one log event.
 */
public interface EventPayload {
  byte[] read();
}
