package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * A message dialog about online search: why it can't run now (forMode), or that it failed
 * (ErrorDialogHelper).
 */
public class SearchMessageDialog extends DialogFragment {

  /** Mode as SearchModeChecker.getMode gives it: 1 no connection, 2 roaming. */
  static SearchMessageDialog forMode(int mode) {
    // Every mode other than 2 gets the offline message, including 0 and any unknown value.
    return create(AppGlobals.onlineSearchUnavailableTitle,
        mode == 2 ? AppGlobals.onlineSearchRoamingMessage : AppGlobals.onlineSearchOfflineMessage);
  }

  /**
   * Title and message are stored as resource ids in the arguments bundle, so a dialog recreated by
   * the framework shows the same text.
   */
  static SearchMessageDialog create(int title, int message) {
    Bundle args = new Bundle();
    args.putInt("title", title);
    args.putInt("message", message);
    SearchMessageDialog dialog = new SearchMessageDialog();
    dialog.setArguments(args);
    return dialog;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The button has no listener, so tapping it only closes the dialog.
    return new AlertDialog.Builder(getActivity())
        .setTitle(getArguments().getInt("title"))
        .setMessage(getArguments().getInt("message"))
        .setPositiveButton(AppGlobals.dismissStringResId, null)
        .create();
  }
}
