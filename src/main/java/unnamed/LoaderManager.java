/*
 * Abstract loader registry keyed by int id. Init, restart, destroy and lookup are left to
 * subclasses, and isAvailable reports false unless overridden.
 */
package unnamed;

import android.os.Bundle;

public abstract class LoaderManager {
	public abstract LoaderHandle initLoader(int loader,  Bundle args, LoaderCallbacks callback);
	public abstract LoaderHandle restartLoader(int loader, Bundle args, LoaderCallbacks callback);
	public abstract void destroyLoader(int loader);
	public abstract LoaderHandle getLoader(int loader);
	public boolean isAvailable() {
		return false;
	}
}
