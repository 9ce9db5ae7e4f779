// Stand-in for Guava's AbstractFuture atomic helper: writes the fields of a waiting-thread node.
package unnamed;

final class FutureCore {
    static final FutureCore ATOMIC_HELPER = new FutureCore();

    void putThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    void putNext(Waiter waiter, Waiter next) {
        waiter.next = next;
    }
}
