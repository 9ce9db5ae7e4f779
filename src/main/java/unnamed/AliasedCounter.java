/*
 * A RoundedCounter that keeps its owning CounterStore in store, which AliasedTimer reads to reach
 * the clock; the copy constructor binds it to the new store.
 */
package unnamed;

public final class AliasedCounter extends RoundedCounter {
  final CounterStore store;

  AliasedCounter(final CounterStore counterStore, final String name, final TimeRounder timeRounder) {
    super(counterStore, name, timeRounder);
    this.store = counterStore;
  }
  
  AliasedCounter(final CounterStore counterStore, final AliasedCounter aliasedCounter, final boolean copy) {
    super(counterStore, aliasedCounter, copy);
    this.store = counterStore;
  }
}
