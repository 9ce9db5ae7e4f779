package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.geo.briim.gnobu.NewMainActivity;

/**
 * Closing the invalid-version dialog closes the app.
 */
public final class InvalidVersionDismissListener implements DialogInterface.OnClickListener {
    private final NewMainActivity activity;

    public InvalidVersionDismissListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
