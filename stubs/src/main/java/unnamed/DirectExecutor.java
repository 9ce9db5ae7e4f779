// Stand-in for Guava's MoreExecutors.directExecutor(): runs each task on the calling thread.
package unnamed;

import java.util.concurrent.Executor;

enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
