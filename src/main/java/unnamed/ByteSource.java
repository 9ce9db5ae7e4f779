package unnamed;

/**
 * Functional interface that retrieves the bytes of an event payload.
 */
public interface ByteSource {
  /**
   * Called to produce the payload bytes of an event.
   */
  byte[] toBytes();
}
