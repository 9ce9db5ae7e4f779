/*
 * Receives either a finished future's value or the failure that ended it.
 */
package unnamed;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
