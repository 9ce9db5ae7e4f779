package unnamed;

public interface FutureCallback {
    void onSuccess(Object obj);

    /**
     * Receives the underlying cause, not the ExecutionException wrapping it.
     */
    void onFailure(Throwable th);
}
