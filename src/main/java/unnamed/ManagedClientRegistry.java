package unnamed;

import android.app.LoaderManager;
import android.util.SparseArray;

/**
 * Clients registered under an id for a host activity, kept across its recreation by loaders. No
 * client here is built with an id, so no activity ever holds a registry.
 */
abstract class ManagedClientRegistry implements LoaderManager.LoaderCallbacks {
    /**
     * Keyed by client id.
     */
    final SparseArray<ClientRecord> clients = new SparseArray<>();

    static ManagedClientRegistry forActivity(HostActivity activity) {
        // Always null, so callers must handle a missing registry.
        return null;
    }

    abstract HostActivity getActivity();

    abstract ClientLoader getLoader(int id);

    abstract LoaderManager getLoaderManager();
}
