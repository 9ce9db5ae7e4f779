/*
 * Row for the fixit entry: it shows a title and summary, and a primary button that sends the
 * PendingIntent through FixitClickListener.
 */
package unnamed;

import android.app.PendingIntent;
import android.view.View;

final class FixitItem implements RowBinder {

  private final String title;
  private final String summary;
  private final String actionLabel;
  final PendingIntent pendingIntent;

  public FixitItem(String title, String summary, String actionLabel, PendingIntent pendingIntent) {
    this.title = title;
    this.summary = summary;
    this.actionLabel = actionLabel;
    this.pendingIntent = pendingIntent;
  }

  @Override
  public final void bind(ViewHolder holder) {
    holder.titleView.setText(title);
    holder.messageView.setText(summary);

    // The button is hidden when either the intent or the label is missing; otherwise it stays
    // visible from the adapter's reset.
    if (pendingIntent == null || actionLabel == null) {
      holder.primaryButton.setVisibility(View.GONE);
    } else {
      holder.primaryButton.setText(actionLabel);
      holder.primaryButton.setClickable(true);
      holder.primaryButton.setOnClickListener(new FixitClickListener(this));
    }

    // The time and share views do not apply to this row, so they are always hidden.
    holder.timeView.setVisibility(View.GONE);
    holder.shareButton.setVisibility(View.GONE);
  }
}
