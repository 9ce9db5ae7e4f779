/*
 * A Counter subclass that can only be created by copying.
 */
package unnamed;

public final class LegacyCounter extends Counter {
  LegacyCounter(final CounterStore counterStore, final LegacyCounter legacyCounter, final boolean copy) {
    super(counterStore, legacyCounter, copy);
  }
}
