package unnamed;

final class OwnerRunnable implements Runnable {
    private Owner owner;

    OwnerRunnable(Owner visitorOwner) {
        owner = visitorOwner;
    }

    @Override
    public final void run() {
        Dispatcher.dispatch(owner.target, 0, null);
    }
}
