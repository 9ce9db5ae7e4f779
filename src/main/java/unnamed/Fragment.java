package unnamed;

import android.view.View;

/**
 * Fragment with the view field ViewWrapper reads.
 */
public class Fragment extends android.app.Fragment {
    View view;
}
