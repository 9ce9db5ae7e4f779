package unnamed;

import android.view.View;

/**
 * Passes the click on to the fragment's showRouteList callback.
 */
final class ThirdActionClickListener implements View.OnClickListener {
    private AboutFragment fragment;

    ThirdActionClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.callbacks.showRouteList();
    }
}
