/*
 * A Counter subclass created by name, or by copying an existing one into another store.
 */
package unnamed;

public final class LongCounter extends Counter {
    LongCounter(final CounterStore counterStore, final String name) {
        super(counterStore, name);
    }

    LongCounter(final CounterStore counterStore, final LongCounter longCounter, final boolean copy) {
        super(counterStore, longCounter, copy);
    }
}
