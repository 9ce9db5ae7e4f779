package unnamed;

import android.os.Bundle;

/**
 * Dialog fragment on the platform's DialogFragment; keeps the arguments in a field.
 */
public class BaseDialogFragment extends android.app.DialogFragment {
    Bundle arguments;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        this.arguments = args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.arguments = getArguments();
        super.onCreate(savedInstanceState);
    }
}
