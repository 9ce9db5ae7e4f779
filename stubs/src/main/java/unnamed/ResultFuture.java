// Stand-in for Guava's SettableFuture: a BaseFuture its owner completes from outside.
package unnamed;

public class ResultFuture extends BaseFuture {
    @Override
    public boolean set(Object result) {
        return super.set(result);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return super.cancel(mayInterruptIfRunning);
    }
}
