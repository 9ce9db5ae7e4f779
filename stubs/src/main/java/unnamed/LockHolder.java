// Stand-in for the protobuf-nano runtime's lazy-init lock.
package unnamed;

public final class LockHolder {
    public static final Object LOCK = new Object();
    public static final Object LAZY_INIT_LOCK = LOCK;
    public static final Object lock = LOCK;

    private LockHolder() {
    }
}
