/*
 * Sends the fixit item's PendingIntent on click; if that intent has been cancelled, the click only
 * logs a warning under the NotificationsFragment tag.
 */
package unnamed;

import android.app.PendingIntent;
import android.util.Log;
import android.view.View;

/**
 * Trigger the GMS error resolution intent.
 */
final class FixitClickListener implements View.OnClickListener {
  private FixitItem item;

  FixitClickListener(FixitItem fixitItem) {
    item = fixitItem;
  }

  @Override
  public final void onClick(View view) {
    try {
      item.pendingIntent.send();
    } catch (PendingIntent.CanceledException e) {
      Log.w(NotificationsFragment.TAG, "Unable to execute GMS fixit intent", e);
    }
  }
}
