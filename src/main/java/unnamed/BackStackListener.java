package unnamed;

import android.app.FragmentManager;

import com.google.android.apps.geo.briim.gnobu.NewMainActivity;

/**
 * Refreshes the title whenever the back stack changes.
 */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    private final NewMainActivity activity;

    public BackStackListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        this.activity.refreshTitle();
    }
}
