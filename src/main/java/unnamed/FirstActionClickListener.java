package unnamed;

import android.view.View;

/**
 * Passes the click on to the fragment's showPathSearch callback.
 */
final class FirstActionClickListener implements View.OnClickListener {
    private AboutFragment fragment;

    FirstActionClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.callbacks.showPathSearch();
    }
}
