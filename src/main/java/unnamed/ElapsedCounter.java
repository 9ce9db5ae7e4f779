package unnamed;

public final class ElapsedCounter extends RoundedCounter {
    ElapsedCounter(final CounterStore counterStore, final ElapsedCounter elapsedCounter, final boolean b) {
        super(counterStore, elapsedCounter, b);
    }
    
    /**
     * Only passes the value to RoundedCounter.record.
     */
    @Override
    public final void record(final long n) {
        super.record(n);
    }
}
