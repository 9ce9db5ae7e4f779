/*
 * Binds one stored InAppMessage into a notification row. It fills the title, message and start
 * time. The primary button opens the message URL only when some activity can handle it. The share
 * button is always enabled.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

final class MessageItem implements RowBinder {

  /**
   * The formatter belongs to each item and uses the device's short time style.
   */
  private final DateFormat timeFormat = SimpleDateFormat.getTimeInstance(
      SimpleDateFormat.SHORT);

  final InAppMessage notice;
  final UmaLogger analytics;

  MessageItem(InAppMessage notice, UmaLogger analytics) {
    this.notice = notice;
    this.analytics = analytics;
  }

  @Override
  public final void bind(ViewHolder holder) {
    holder.titleView.setText(notice.title);
    holder.messageView.setText(notice.message);
    // startTimestamp is in seconds and Date takes milliseconds, so 90 becomes 90000.
    holder.timeView.setText(timeFormat.format(new Date(notice.startTimestamp * 1000)));

    Intent intent = null;
    String url = notice.url;
    String host = null;
    // An empty URL leaves intent null, which hides both the button and actionView below.
    if (!url.isEmpty()) {
      Uri uri = Uri.parse(url);
      host = uri.getHost();
      intent = new Intent(Intent.ACTION_VIEW, uri);
      // A null result means no activity accepts this view intent, so the button is hidden instead
      // of failing on click.
      ResolveInfo info = holder.context.getPackageManager().resolveActivity(
          intent, PackageManager.MATCH_DEFAULT_ONLY);
      if (info == null) {
        intent = null;
      }
    }
    if (intent == null) {
      holder.primaryButton.setVisibility(View.GONE);
      holder.actionView.setVisibility(View.GONE);
    } else {
      // Update messages show only the update label. Other messages also show the URL host through
      // openSiteFormat.
      if (notice.type.equals("update")) {
        holder.primaryButton.setText(AppResources.updateActionLabel);
        holder.actionView.setVisibility(View.GONE);
      } else {
        holder.primaryButton.setText(AppResources.openActionLabel);
        holder.actionView.setText(holder.context.getString(AppResources.openSiteFormat, host));
      }
      holder.primaryButton.setClickable(true);
      holder.primaryButton.setOnClickListener(new ActionClickListener(this, intent));
    }
    holder.shareButton.setClickable(true);
    holder.shareButton.setOnClickListener(new ShareClickListener(this));
  }
}
