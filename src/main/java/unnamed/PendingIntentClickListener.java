/*
 * Positive-button handler for the services error dialog: sends the stored resolution
 * PendingIntent, and if it was cancelled, logs a warning under the manager's tag and cancels the
 * dialog.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.util.Log;

final class PendingIntentClickListener implements DialogInterface.OnClickListener {
    private PendingIntent intent;

    PendingIntentClickListener(GoogleApiManager manager, PendingIntent intent) {
        this.intent = intent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            intent.send();
        } catch (PendingIntent.CanceledException e) {
            Log.w(GoogleApiManager.TAG, "Unable to dispatch PendingIntent", e);
            dialog.cancel();
        }
    }
}
