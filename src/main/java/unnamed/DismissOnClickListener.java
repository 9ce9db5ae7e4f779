/*
 * Dismisses the dialog on any button click, whatever its index; the fragment argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissOnClickListener implements DialogInterface.OnClickListener {
    DismissOnClickListener(FavoritesFragment activity) {
    }

    @Override
    public final void onClick(DialogInterface dialog,int n) {
        dialog.dismiss();
    }
}
