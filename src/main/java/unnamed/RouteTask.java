package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface RouteTask extends Future {
    /**
     * Async attaches callbacks and transforms to a task through this method.
     */
    void addListener(Runnable runnable, Executor executor);
}
