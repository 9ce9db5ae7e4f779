/*
 * Gives fragment code access to a host activity: its context, its handler, a new fragment manager,
 * and a string-keyed map of loader managers. Layout inflation and starting activities both go
 * through the stored context. getLoaderManager creates the map on first use and fills it.
 * destroyLoader later removes entries, but only for managers that are not retaining. The
 * view-lookup side is stubbed: no id yields a view, and the host always reports itself empty.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class HostCallback extends ViewProvider {
    final Activity activity;
    /**
     * Fixed at construction. The HostActivity constructor passes 0, so hosts built that way always
     * return 0 from getWindowAnimations.
     */
    private final int windowAnimations;
    final Context context;
    public final FragmentManager          fragmentManager;
    final Handler handler;
    public boolean retainLoaders;
    public boolean started;
    public boolean loadersStarted;
    public LoaderManagerImpl loaderManager;
    /**
     * Null until the first getLoaderManager call, which is why destroyLoader checks for null
     * before any lookup.
     */
    public SimpleArrayMap loaders;

    private HostCallback(final Activity activity, final Context context, final Handler handler, final int windowAnimations) {
        this.fragmentManager = new FragmentManager();
        this.activity = activity;
        this.context = context;
        this.handler = handler;
        this.windowAnimations = windowAnimations;
    }

    HostCallback(final HostActivity hostActivity) {
        // The HostActivity serves as both the Activity and the Context, and its own handler is
        // reused.
        this(hostActivity, hostActivity, hostActivity.handler, 0);
    }

    public void dump(final String prefix, final FileDescriptor fileDescriptor, final PrintWriter printWriter, final String[] args) {
    }

    public boolean onShouldSaveFragmentState() {
        return true;
    }

    public LayoutInflater onGetLayoutInflater() {
        return (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void onSupportInvalidateOptionsMenu() {
    }

    public void onStartActivityFromFragment(final SurveyFragment surveyFragment, final Intent intent, final int requestCode) {
        // Only -1, meaning no result is wanted, is accepted; any other request code throws, so
        // this host cannot start an activity for a result.
        if (requestCode == -1) {
            this.context.startActivity(intent);
            return;
        }
        throw new IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host");
    }

    public boolean onHasWindowAnimations() {
        return true;
    }

    public int getWindowAnimations() {
        return this.windowAnimations;
    }

    @Override
    public View getView(final int id) {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    final void destroyLoader(final String who) {
        if (this.loaders != null) {
            final LoaderManagerImpl loaderManager = (LoaderManagerImpl) this.loaders.get(who);
            // A retaining manager is neither destroyed nor removed, so a later getLoaderManager
            // call with the same key gets it back.
            if (loaderManager != null && !loaderManager.retaining) {
                loaderManager.destroy();
                this.loaders.remove(who);
            }
        }
    }

    /**
     * Returns the existing manager for this key or creates one, but only when create is true. For
     * example, a first call with create false returns null and leaves the map empty.
     */
    public final LoaderManagerImpl getLoaderManager(final String who, final boolean retaining, final boolean create) {
        if (this.loaders == null) {
            this.loaders = new SimpleArrayMap();
        }
        LoaderManagerImpl loaderManager;
        if ((loaderManager = (LoaderManagerImpl) this.loaders.get(who)) == null) {
            if (create) {
                loaderManager = new LoaderManagerImpl(who, this, retaining);
                this.loaders.put(who, loaderManager);
            }
        } else {
            // An existing manager may have been made under an earlier host, so it is rebound to
            // this one.
            loaderManager.host = this;
        }
        return loaderManager;
    }
}
