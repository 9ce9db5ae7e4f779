package unnamed;

/**
 * The network state as the loggers split their counts by it.
 */
public interface LoggerConfig extends SearchModeChecker {
  /** The current network type. */
  CounterConfig getCounterConfig();

  /** 0 when a survey may be offered. */
  int getStatus();

  /**
   * A network type's name and number; NetworkState keeps one fixed instance per type.
   */
  final class CounterConfig {
    public final String name;
    public final int defaultValue;

    CounterConfig(final String name, final int defaultValue) {
      this.name = name;
      this.defaultValue = defaultValue;
    }
  }
}
