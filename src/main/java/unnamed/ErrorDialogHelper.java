package unnamed;

import android.app.FragmentManager;

import java.util.concurrent.CancellationException;

/** Tells the user an online search failed; a cancelled search is no failure. */
final class ErrorDialogHelper {
  static void showError(Throwable t, FragmentManager fragmentManager) {
    if (t instanceof CancellationException) {
      return;
    }
    SearchDialogFactory.create(AppGlobals.onlineSearchFailedTitle, AppGlobals.onlineSearchFailedMessage)
        .show(fragmentManager, "ErrorDialog");
  }
}
