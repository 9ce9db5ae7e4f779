/*
 * Public entry points for chaining work onto a RouteTask: transform maps its value through a
 * Mapper, and addCallback reports its outcome.
 */
package unnamed;

public final class Async extends AppResources {

    static {
        new InitHolder();
    }

    public static RouteTask transform(RouteTask input, Mapper function) {
        return AbstractTransformFuture.create(input, function);
    }

    public static void addCallback(RouteTask future, FutureCallback callback) {
        AppResources.checkNotNull(callback);
        // The callback is rejected up front if null.
        future.addListener(new CallbackRunner(future, callback), DirectExecutor.INSTANCE);
    }
}
