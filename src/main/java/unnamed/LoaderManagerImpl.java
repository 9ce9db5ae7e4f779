package unnamed;

import android.os.Bundle;

/**
 * Loader manager of one host. No client here registers a loader with it, so it keeps none.
 */
public class LoaderManagerImpl extends LoaderManager {
    HostCallback host;
    boolean retaining;

    /**
     * who is not kept.
     */
    LoaderManagerImpl(String who, HostCallback host, boolean retaining) {
        this.host = host;
        this.retaining = retaining;
    }

    @Override
    public LoaderHandle initLoader(int id, Bundle args, LoaderCallbacks callback) {
        // Always null, because no loader is ever created; the other lookups answer the same way.
        return null;
    }

    @Override
    public LoaderHandle restartLoader(int id, Bundle args, LoaderCallbacks callback) {
        return null;
    }

    @Override
    public void destroyLoader(int id) {
    }

    @Override
    public LoaderHandle getLoader(int id) {
        return null;
    }

    /**
     * Nothing to release, since no loader is held.
     */
    final void destroy() {
    }
}
