/*
 * Asks the user to confirm a favorite's removal before the given action runs.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class ConfirmActionListener implements View.OnClickListener {
  private FavoritesFragment fragment;
  private Runnable onConfirm;

  ConfirmActionListener(FavoritesFragment fragment, Runnable onConfirm) {
    this.fragment = fragment;
    this.onConfirm = onConfirm;
  }

  @Override
  public void onClick(View confirmButton) {
    // OK goes to RunAndDismissListener with the action. Cancel and cancelling the dialog go to
    // listeners given only the fragment, so neither of them can run the action.
    new AlertDialog.Builder(fragment.getActivity()).setTitle(
        fragment.getActivity().getResources().getString(AppResources.remove_favorite_title)).setMessage(
        AppResources.remove_favorite_message).setPositiveButton(AppResources.ok,
        new RunAndDismissListener(fragment, onConfirm)).setNegativeButton(AppResources.cancel, new DismissOnClickListener(fragment)).setOnCancelListener(
        new DismissOnCancelListener(fragment)).create().show();
  }
}
