/*
 * Builds plain text from the item's message and opens the system chooser to send it, recording
 * value 1 under NotificationAction before starting it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * Shares the InAppMessage's contents via the system share picker UI.
 */
final class ShareClickListener implements View.OnClickListener {
  private MessageItem item;

  ShareClickListener(MessageItem messageItem) {
    item = messageItem;
  }

  @Override
  public final void onClick(View view) {
    StringBuilder msg = new StringBuilder();
    // An empty title or URL is left out: title T, message M and URL U give "[T] M", with U on the
    // next line.
    if (!item.notice.title.isEmpty()) msg.append("[").append(item.notice.title).append("] ");
    msg.append(item.notice.message);
    if (!item.notice.url.isEmpty()) msg.append("\n").append(item.notice.url);

    Intent i = new Intent(Intent.ACTION_SEND);
    i.setType("text/plain");
    i.putExtra(Intent.EXTRA_TEXT, msg.toString());
    Intent chooser = Intent.createChooser(
        i, view.getContext().getString(AppResources.shareChooserTitle));
    item.analytics.recordValue("NotificationAction", 1);

    view.getContext().startActivity(chooser);
  }
}
