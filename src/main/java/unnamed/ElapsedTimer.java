package unnamed;

public final class ElapsedTimer {
  public final CounterStore store;
  public long startTime;

  public ElapsedTimer(final CounterStore store) {
    this.store = store;
    this.startTime = CounterStore.getClock(this.store).now();
  }

  /** Restarts the timer and returns the previous start time. */
  public final long restart() {
    final long previousStart = this.startTime;
    this.startTime = CounterStore.getClock(this.store).now();
    return previousStart;
  }
}
