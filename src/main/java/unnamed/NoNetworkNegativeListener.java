package unnamed;

import android.content.DialogInterface;

/**
 * Dismissing the dialog uses the last known location, or clears the endpoint when there is none.
 */
class NoNetworkNegativeListener implements DialogInterface.OnClickListener {
    private final LocationFinder suggestions;

    NoNetworkNegativeListener(LocationFinder suggestions) {
        this.suggestions = suggestions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        suggestions.deliver(suggestions.lastLocation);
    }
}
