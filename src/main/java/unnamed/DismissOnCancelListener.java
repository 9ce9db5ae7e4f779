/*
 * Dismisses a dialog when it is cancelled; the fragment passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissOnCancelListener implements DialogInterface.OnCancelListener {
    DismissOnCancelListener(FavoritesFragment activity) {
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
