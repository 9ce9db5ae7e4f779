/*
 * Future bound to one DashRequest: creating it installs a FutureCallbackAdapter as the request's
 * handler, so the request's outcome completes this future.
 */
package unnamed;

import android.os.Looper;

public final class RequestFuture extends ResultFuture {

  /** The request being executed. */
  private final DashRequest request;

  public static RequestFuture create(DashRequest request) {
    return new RequestFuture(request);
  }

  private RequestFuture(final DashRequest request) {
    this.request = request;
    this.request.setHandler(new FutureCallbackAdapter(this));
  }

  @Override public final boolean cancel(boolean mayInterruptIfRunning) {
    // Cancelling is allowed only on the main thread; it marks the request cancelled and clears its
    // handler before cancelling the future itself.
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException("cancel() can only be called on main thread");
    }
    request.cancelled = true;
    request.handler = null;
    return super.cancel(mayInterruptIfRunning);
  }
}
