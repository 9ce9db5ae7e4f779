// Stand-in for Guava's AbstractFuture cancellation marker: the value of a cancelled future.
package unnamed;

final class CancelledState {
    final boolean wasInterrupted;

    CancelledState(boolean wasInterrupted) {
        this.wasInterrupted = wasInterrupted;
    }
}
