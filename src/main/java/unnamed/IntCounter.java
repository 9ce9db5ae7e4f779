package unnamed;

/**
 * Created by CounterStore; the copy constructor binds an existing counter to a new store.
 */
public final class IntCounter extends Counter {
    IntCounter(final CounterStore counterStore, final String s) {
        super(counterStore, s);
    }

    IntCounter(final CounterStore counterStore, final IntCounter intCounter, final boolean b) {
        super(counterStore, intCounter, b);
    }
}
