/*
 * Derives one future's result from another's. create wires a new AsyncTransformFuture as a
 * listener on the input. When the input finishes, run passes its value through compute and stores
 * the outcome with setResult, and it copies the input's failure or cancellation instead of calling
 * the function. The inputFuture and function fields also serve as a "not yet run" marker that run
 * and afterDone both clear.
 */
package unnamed;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

abstract class AbstractTransformFuture extends BaseFuture implements Runnable {
    private RouteTask inputFuture;
    private Object function;

    /**
     * Rejects a null function, registers the output on input so its run is what the input's
     * listener calls, and returns the output at once.
     */
    static RouteTask create(RouteTask input, Mapper function) {
        AppResources.checkNotNull(function);
        AsyncTransformFuture output = new AsyncTransformFuture(input, function);
        input.addListener(output, DirectExecutor.INSTANCE);
        return output;
    }

    AbstractTransformFuture(RouteTask input, Object function) {
        this.inputFuture = (RouteTask) AppResources.checkNotNull(input);
        this.function = AppResources.checkNotNull(function);
    }

    @Override
    public final void run() {
        RouteTask localInputFuture = this.inputFuture;
        Object localFunction = this.function;
        // Bails out when either field is already null, because run or afterDone got here first, or
        // when this future is cancelled; each single | evaluates every operand.
        if (!(localFunction == null | (localInputFuture == null | isCancelled()))) {
            // Clearing before reading the input means a second run returns at once, and afterDone
            // no longer cancels an input this run has claimed.
            this.inputFuture = null;
            this.function = null;
            Object sourceResult;
            // Input cancellation cancels this future without interruption, an ExecutionException
            // is unwrapped to its cause, and other runtime exceptions or errors are stored
            // unchanged.
            try {
                sourceResult = AppResources.getDone(localInputFuture);
            } catch (CancellationException e) {
                cancel(false);
                return;
            } catch (ExecutionException e) {
                setException(e.getCause());
                return;
            } catch (RuntimeException e) {
                setException(e);
                return;
            } catch (Error e) {
                setException(e);
                return;
            }
            Object computedResult;
            try {
                computedResult = compute(localFunction, sourceResult);
            } catch (UndeclaredThrowableException e) {
                setException(e.getCause());
                return;
            } catch (Throwable e) {
                setException(e);
                return;
            }
            setResult(computedResult);
        }
    }

    @Override
    protected final void afterDone() {
        Future localInputFuture = this.inputFuture;
        // Forwards cancellation only while inputFuture is still set, that is, before run claimed
        // it.
        if (localInputFuture != null & isCancelled()) {
            Object localValue = this.value;
            // Propagate the cancellation, interrupting only if this future was cancelled with interruption.
            boolean interrupt = localValue instanceof CancelledState && ((CancelledState) localValue).wasInterrupted;
            localInputFuture.cancel(interrupt);
        }
        // Dropping both references lets the input and function be collected once this future is
        // done, however it completed.
        this.inputFuture = null;
        this.function = null;
    }

    /**
     * The two subclass hooks: how the function is applied to the input's value, and how the value
     * it returns is stored.
     */
    abstract Object compute(Object function, Object input);

    abstract void setResult(Object result);
}
