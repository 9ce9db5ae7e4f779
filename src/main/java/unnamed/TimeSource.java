package unnamed;

/**
 * The clock of a CounterStore, in milliseconds.
 */
public interface TimeSource {
  long now();
}
