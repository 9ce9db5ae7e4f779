package unnamed;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Loader manager of one host, keeping its loaders by id.
 */
public class LoaderManager extends LoaderManager2 {
    final String who;
    HostCallback host;
    boolean retaining;
    private final HashMap<Integer, LoaderHandle> loaders = new HashMap<>();
    private final HashMap<Integer, LoaderCallbacks> callbacks = new HashMap<>();

    LoaderManager(String who, HostCallback host, boolean retaining) {
        this.who = who;
        this.host = host;
        this.retaining = retaining;
    }

    @Override
    public LoaderHandle initLoader(int id, Bundle args, LoaderCallbacks callback) {
        LoaderHandle loader = this.loaders.get(id);
        return loader != null ? loader : restartLoader(id, args, callback);
    }

    @Override
    public LoaderHandle restartLoader(int id, Bundle args, LoaderCallbacks callback) {
        destroyLoader(id);
        LoaderHandle loader = callback.onCreateLoader(id, args);
        this.loaders.put(id, loader);
        this.callbacks.put(id, callback);
        return loader;
    }

    @Override
    public void destroyLoader(int id) {
        LoaderHandle loader = this.loaders.remove(id);
        LoaderCallbacks callback = this.callbacks.remove(id);
        if (loader != null) {
            callback.onLoaderReset(loader);
        }
    }

    @Override
    public LoaderHandle getLoader(int id) {
        return this.loaders.get(id);
    }

    final void destroy() {
        for (Integer id : new java.util.ArrayList<>(this.loaders.keySet())) {
            destroyLoader(id);
        }
    }
}
