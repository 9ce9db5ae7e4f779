// Stand-in for Guava's AbstractFuture: a future completed once by set, setException or cancel.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.LockSupport;

public abstract class BaseFuture implements RouteTask {
    private static final Object NULL = new Object();

    /** The failure a future was completed with. */
    static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    /** The result, a Failure, a CancelledState, or null while pending. */
    volatile Object value;
    private Waiter waiters = Waiter.SENTINEL;
    private List<Object[]> listeners = new ArrayList<Object[]>();

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public boolean isCancelled() {
        return value instanceof CancelledState;
    }

    /**
     * Only records the cancellation; Guava's AbstractFuture also calls interruptTask when
     * mayInterruptIfRunning is true, and this stub has no such hook.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new CancelledState(mayInterruptIfRunning));
    }

    protected boolean set(Object result) {
        return complete(result == null ? NULL : result);
    }

    protected boolean setException(Throwable throwable) {
        return complete(new Failure(AppResources.checkNotNull(throwable)));
    }

    /** Runs once, after the future is done and before its listeners. */
    protected void afterDone() {
    }

    private boolean complete(Object newValue) {
        List<Object[]> toRun;
        synchronized (this) {
            if (value != null) {
                return false;
            }
            value = newValue;
            for (Waiter w = waiters; w != Waiter.SENTINEL; w = w.next) {
                LockSupport.unpark(w.thread);
            }
            waiters = Waiter.SENTINEL;
            toRun = listeners;
            listeners = null;
        }
        afterDone();
        for (Object[] l : toRun) {
            execute((Runnable) l[0], (Executor) l[1]);
        }
        return true;
    }

    @Override
    public void addListener(Runnable runnable, Executor executor) {
        synchronized (this) {
            if (listeners != null) {
                listeners.add(new Object[] {runnable, executor});
                return;
            }
        }
        execute(runnable, executor);
    }

    private static void execute(Runnable runnable, Executor executor) {
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            // Guava logs a RuntimeException from an executor through java.util.logging at SEVERE;
            // this stub prints it to System.err instead.
            System.err.println("listener failed: " + e);
        }
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        try {
            return await(Long.MAX_VALUE, false);
        } catch (TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return await(unit.toNanos(timeout), true);
    }

    private Object await(long nanos, boolean timed)
            throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + nanos;
        // A done future returns its value even when the thread is interrupted, whereas Guava's get
        // checks Thread.interrupted first and throws InterruptedException.
        if (value == null) {
            Waiter node = new Waiter((byte) 0);
            synchronized (this) {
                if (value == null) {
                    node.setNext(waiters);
                    waiters = node;
                }
            }
            while (value == null) {
                if (Thread.interrupted()) {
                    throw new InterruptedException();
                }
                long left = deadline - System.nanoTime();
                if (timed && left <= 0) {
                    throw new TimeoutException();
                }
                if (timed) {
                    LockSupport.parkNanos(this, left);
                } else {
                    LockSupport.park(this);
                }
            }
        }
        return valueOf(value);
    }

    private static Object valueOf(Object v) throws ExecutionException {
        if (v instanceof CancelledState) {
            throw new CancellationException("Task was cancelled.");
        }
        if (v instanceof Failure) {
            throw new ExecutionException(((Failure) v).cause);
        }
        return v == NULL ? null : v;
    }
}
