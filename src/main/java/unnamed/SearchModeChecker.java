package unnamed;

/**
 * Tells whether online searches can be made now.
 */
public interface SearchModeChecker {
  /** 0 when online requests can be sent, 1 when there is no connection, 2 when roaming. */
  int getMode();
}
