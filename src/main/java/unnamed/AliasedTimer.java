/*
 * Times intervals on the source counter's store clock and records each one into target.
 * Construction starts the timer, start() restarts it, and stop() records without resetting.
 */
package unnamed;

public final class AliasedTimer implements UmaTimer {
  private long startTime;
  private AliasedCounter source;
  private final AliasedCounter target;

  public final void stop() {
    this.target.record(CounterStore.getClock(this.source.store).now() - this.startTime);
  }

  public AliasedTimer(final AliasedCounter source, final AliasedCounter target) {
    this.source = source;
    this.target = target;
    this.start();
  }

  public final void start() {
    this.startTime = CounterStore.getClock(this.source.store).now();
  }
}
