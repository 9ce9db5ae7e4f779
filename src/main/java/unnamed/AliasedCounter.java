package unnamed;

/**
 * Keeps its store so that timers can reach the store's clock.
 */
public final class AliasedCounter extends RoundedCounter {
  final CounterStore store;

  AliasedCounter(final CounterStore counterStore, final String s, final TimeRounder timeRounder) {
    super(counterStore, s, timeRounder);
    this.store = counterStore;
  }
  
  AliasedCounter(final CounterStore counterStore, final AliasedCounter aliasedCounter, final boolean b) {
    super(counterStore, aliasedCounter, b);
    this.store = counterStore;
  }
}
