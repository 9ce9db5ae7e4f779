package unnamed;

import android.view.View;

/**
 * Passes the click on to the fragment's showFavorites callback.
 */
final class SecondActionClickListener implements View.OnClickListener {
    private AboutFragment fragment;

    SecondActionClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.callbacks.showFavorites();
    }
}
