/*
 * Listener that reads a finished future and passes its value to onSuccess or its failure to
 * onFailure.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

final class CallbackRunner implements Runnable {
    private RouteTask future;
    private FutureCallback callback;

    CallbackRunner(RouteTask future, FutureCallback callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Object value;
        try {
            // CancellationException is a RuntimeException, so a cancelled future reaches
            // onFailure; an ExecutionException is first unwrapped to its cause.
            value = AppResources.getDone(this.future);
        } catch (ExecutionException e) {
            this.callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException e) {
            this.callback.onFailure(e);
            return;
        } catch (Error e) {
            this.callback.onFailure(e);
            return;
        }
        this.callback.onSuccess(value);
    }
}
