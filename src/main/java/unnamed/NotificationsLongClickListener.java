/*
 * Long-press handler that toasts the content description of the view given at construction, which
 * need not be the view that was pressed.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.google.android.apps.geo.briim.gnobu.NewMainActivity;

/**
 * A long press on the bell shows its description.
 */
public final class NotificationsLongClickListener implements View.OnLongClickListener {
    private final NewMainActivity activity;
    private final View view;

    public NotificationsLongClickListener(NewMainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final boolean onLongClick(View v) {
        Toast.makeText(this.activity, this.view.getContentDescription(), Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so no click is performed after it and no context
        // menu opens.
        return true;
    }
}
