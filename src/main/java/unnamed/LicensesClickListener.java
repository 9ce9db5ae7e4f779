/*
 * On click, shows a dialog with a title and items from resources, and a LicenseMenuClickListener
 * that reaches this fragment handles the pick.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class LicensesClickListener implements View.OnClickListener {
    final AboutFragment fragment;

    LicensesClickListener(AboutFragment aboutFragment) {
        this.fragment = aboutFragment;
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder(this.fragment.getActivity()).setTitle(AppResources.linksDialogTitle).setItems(AppResources.linksDialogItems, new LicenseMenuClickListener(this)).show();
    }
}
