// Stand-in for Guava's Futures.addCallback, under the name the online search uses.
package unnamed;

public final class FutureUtil {
    public static void addCallback(RouteTask future, FutureListener callback) {
        Async.addCallback(future, callback);
    }
}
