package unnamed;

import android.app.FragmentManager;

/** Tells the user an online search failed; its callers drop cancelled searches before it. */
final class ErrorDialogHelper {
  static void showError(Throwable t, FragmentManager fragmentManager) {
    SearchMessageDialog.create(AppGlobals.onlineSearchFailedTitle, AppGlobals.onlineSearchFailedMessage)
        .show(fragmentManager, "ErrorDialog");
  }
}
