/*
 * Caches a notification row's context and child views. NotificationAdapter looks them up once per
 * inflated row and stores them as its tag, so recycled rows skip findViewById.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

final class ViewHolder {
  final Context context;
  final TextView titleView;
  final TextView messageView;
  final TextView timeView;
  final TextView actionView;
  final TextView primaryButton;
  final ImageButton shareButton;

  ViewHolder(View view) {
    context = view.getContext();
    titleView = (TextView) view.findViewById(ResourceIds.titleId);
    messageView = (TextView) view.findViewById(ResourceIds.messageId);
    timeView = (TextView) view.findViewById(ResourceIds.timeId);
    actionView = (TextView) view.findViewById(ResourceIds.actionId);
    // primaryButton is typed as TextView, so any TextView in the layout can serve as the button.
    primaryButton = (TextView) view.findViewById(ResourceIds.primaryButtonId);
    shareButton = (ImageButton) view.findViewById(ResourceIds.shareButtonId);
  }
}
