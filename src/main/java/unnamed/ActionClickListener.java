/*
 * Starts the prepared view intent when the row's primary button is tapped, after recording value 3
 * under "NotificationAction" through the item's logger.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * Fires an intent to open the InAppMessage's link.
 */
final class ActionClickListener implements View.OnClickListener {
  private MessageItem item;
  private Intent intent;

  ActionClickListener(MessageItem messageItem, Intent intent) {
    item = messageItem;
    this.intent = intent;
  }

  @Override
  public final void onClick(final View view) {
    item.analytics.recordValue("NotificationAction", 3);
    view.getContext().startActivity(intent);
  }
}
