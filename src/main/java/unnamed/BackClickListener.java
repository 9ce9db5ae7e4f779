package unnamed;

import android.view.View;

import com.google.android.apps.geo.briim.gnobu.NewMainActivity;

/**
 * The action bar's back arrow pops the back stack.
 */
public final class BackClickListener implements View.OnClickListener {
    private final NewMainActivity activity;

    public BackClickListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.fragments.getSupportFragmentManager().popBackStack();
    }
}
