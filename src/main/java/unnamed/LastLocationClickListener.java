package unnamed;

import android.content.DialogInterface;

/**
 * Declining the no-network or location-off dialog uses the last known location, or clears the
 * endpoint when there is none.
 */
final class LastLocationClickListener implements DialogInterface.OnClickListener {
    private final LocationFinder suggestions;

    LastLocationClickListener(LocationFinder suggestions) {
        this.suggestions = suggestions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any button lands here, whatever which is; deliver also stops every provider and drops
        // the listeners.
        suggestions.deliver(suggestions.lastLocation);
    }
}
