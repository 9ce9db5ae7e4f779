/*
 * Bridges request callbacks to a RequestFuture: a response becomes the future's value, and an
 * error completes it with an OperationFailedException carrying the result code.
 */
package unnamed;

final class FutureCallbackAdapter implements RequestCallback {
  private RequestFuture future;

  FutureCallbackAdapter(RequestFuture future) {
    this.future = future;
  }

  @Override
  public final void onSuccess(DashRequest request, Object response) {
    future.set(response);
  }

  @Override
  public final void onError(ResultCode resultCode) {
    future.setException(new OperationFailedException(resultCode));
  }
}
