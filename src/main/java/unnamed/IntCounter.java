/*
 * A Counter subclass created by name, or by copying an existing one into another store.
 */
package unnamed;

public final class IntCounter extends Counter {
    IntCounter(final CounterStore counterStore, final String name) {
        super(counterStore, name);
    }

    IntCounter(final CounterStore counterStore, final IntCounter intCounter, final boolean copy) {
        super(counterStore, intCounter, copy);
    }
}
