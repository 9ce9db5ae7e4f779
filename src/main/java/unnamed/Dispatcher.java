package unnamed;

/**
 * The dispatch OwnerRunnable calls; nothing here creates an OwnerRunnable, so it does nothing.
 */
final class Dispatcher {
    static void dispatch(Object target, int code, Object argument) {
    }
}
