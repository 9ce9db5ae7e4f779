package unnamed;

/**
 * A running timer that records its elapsed time when stopped.
 */
public interface UmaTimer {
  void stop();
}
