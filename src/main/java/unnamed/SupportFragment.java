package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Fragment on the platform's Fragment; keeps the arguments in a field for its subclasses.
 */
public class SupportFragment extends android.app.Fragment {
    Bundle arguments;

    @Override
    public void setArguments(Bundle args) {
        // Set after super, so if the platform rejects the arguments the field keeps its old value.
        super.setArguments(args);
        this.arguments = args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Refreshed from getArguments() before super.onCreate, so subclasses see the current
        // arguments there.
        this.arguments = getArguments();
        super.onCreate(savedInstanceState);
    }

    /** The host context; throws while the fragment is not attached. */
    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }
}
