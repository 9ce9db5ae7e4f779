package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * Fragment that keeps its created view in a field.
 */
public class Fragment extends android.app.Fragment {
    View view;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
    }
}
