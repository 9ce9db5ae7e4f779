package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.geo.briim.gnobu.NewMainActivity;

/**
 * Cancelling the invalid-version dialog closes the app.
 */
public final class InvalidVersionCancelListener implements DialogInterface.OnCancelListener {
    private final NewMainActivity activity;

    public InvalidVersionCancelListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
