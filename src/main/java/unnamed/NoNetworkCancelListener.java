package unnamed;

import android.content.DialogInterface;

/**
 * Cancelling the dialog uses the last known location, or clears the endpoint when there is none.
 */
class NoNetworkCancelListener implements DialogInterface.OnCancelListener {
    private final LocationFinder suggestions;

    NoNetworkCancelListener(LocationFinder suggestions) {
        this.suggestions = suggestions;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        suggestions.deliver(suggestions.lastLocation);
    }
}
