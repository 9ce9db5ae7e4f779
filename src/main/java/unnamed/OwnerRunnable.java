/*
 * Runnable that, when run, calls Dispatcher.dispatch with the owner's target, 0 and null.
 */
package unnamed;

final class OwnerRunnable implements Runnable {
    private Owner owner;

    OwnerRunnable(Owner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Dispatcher.dispatch(owner.target, 0, null);
    }
}
