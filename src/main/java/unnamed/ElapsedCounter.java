/*
 * A RoundedCounter made only by copying; its record override just calls the superclass.
 */
package unnamed;

public final class ElapsedCounter extends RoundedCounter {
    ElapsedCounter(final CounterStore counterStore, final ElapsedCounter elapsedCounter, final boolean copy) {
        super(counterStore, elapsedCounter, copy);
    }
    
    @Override
    public final void record(final long n) {
        super.record(n);
    }
}
