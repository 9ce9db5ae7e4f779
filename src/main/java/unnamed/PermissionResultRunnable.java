package unnamed;

import com.google.android.apps.geo.briim.gnobu.NewMainActivity;

/**
 * Hands a permission result code to the search input that asked; the activity passed in is not
 * kept.
 */
public final class PermissionResultRunnable implements Runnable {
    private final PermissionResultListener listener;
    private final int resultCode;

    public PermissionResultRunnable(NewMainActivity activity, PermissionResultListener listener, int resultCode) {
        this.listener = listener;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        // handleStatus changes views, so this must run on the main thread. Codes other than 42, 43
        // and 44 throw.
        this.listener.handleStatus(this.resultCode);
    }
}
