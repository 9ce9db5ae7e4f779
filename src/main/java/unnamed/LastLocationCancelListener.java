package unnamed;

import android.content.DialogInterface;

/**
 * Cancelling the no-network or location-off dialog uses the last known location, or clears the
 * endpoint when there is none.
 */
final class LastLocationCancelListener implements DialogInterface.OnCancelListener {
    private final LocationFinder suggestions;

    LastLocationCancelListener(LocationFinder suggestions) {
        this.suggestions = suggestions;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // lastLocation may be null; deliver then hands null to every listener, meaning no fix will
        // come, and stops listening.
        suggestions.deliver(suggestions.lastLocation);
    }
}
