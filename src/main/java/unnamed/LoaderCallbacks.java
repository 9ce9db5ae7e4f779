package unnamed;

import android.os.Bundle;

/**
 * Callbacks of a loader's client.
 */
public interface LoaderCallbacks {
    LoaderHandle onCreateLoader(int id, Bundle args);

    void onLoaderReset(LoaderHandle loader);
}
