/*
 * Callback pair for a DashRequest: onSuccess receives the request and its parsed response, onError
 * the failing ResultCode.
 */
package unnamed;

public interface RequestCallback {
  public abstract void onSuccess(DashRequest request, Object response);

  public abstract void onError(ResultCode resultCode);
}
