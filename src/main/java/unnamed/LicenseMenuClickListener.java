/*
 * Handles a pick from the links dialog: items 0 and 1 open URLs read from string resources in a
 * viewer, item 2 opens the license list activity, and any other index throws.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.libraries.social.licenses.UnquantumLicenseMenuActivity;

final class LicenseMenuClickListener implements DialogInterface.OnClickListener {
    private LicensesClickListener parent;

    LicenseMenuClickListener(LicensesClickListener licensesClickListener) {
        this.parent = licensesClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The indices must match the order of the dialog's item array; the fragment is reached
        // through the parent listener.
        if (which == 0) {
            this.parent.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.parent.fragment.getResources().getString(AppResources.firstLinkUrl))));
        } else if (which == 1) {
            this.parent.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.parent.fragment.getResources().getString(AppResources.secondLinkUrl))));
        } else {
            if (which != 2) {
                throw new RuntimeException("Unexpected item: " + which);
            }
            this.parent.fragment.startActivity(new Intent(this.parent.fragment.getActivity(), UnquantumLicenseMenuActivity.class));
        }
    }
}
