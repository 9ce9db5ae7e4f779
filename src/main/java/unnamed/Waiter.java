package unnamed;

/**
 * Node in a linked stack of waiting threads; SENTINEL is built without a thread.
 */
final class Waiter {
    static final Waiter SENTINEL = new Waiter();
    volatile Thread thread;
    volatile Waiter next;

    // Registers the calling thread as the one waiting on this node.
    Waiter(byte dummy) {
        FutureCore.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }

    final void setNext(Waiter next) {
        FutureCore.ATOMIC_HELPER.putNext(this, next);
    }

    Waiter() {
    }
}
