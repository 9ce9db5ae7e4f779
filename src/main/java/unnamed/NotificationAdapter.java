/*
 * Adapts RowBinder entries to notification rows. It inflates a row and caches its ViewHolder as
 * the view tag, then reuses both when the list recycles a view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

final class NotificationAdapter extends ArrayAdapter<RowBinder> {

  public NotificationAdapter(Context context) {
    // The resource id goes unused because getView inflates notificationRowLayout itself.
    super(context, 0 /* resource(s) below used instead */);
  }

  @Override public final View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;
    if (convertView == null) {
      convertView = LayoutInflater.from(getContext())
          .inflate(AppResources.notificationRowLayout, parent, false);
      viewHolder = new ViewHolder(convertView);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }

    // Each view is reset to VISIBLE before binding, because a recycled row may still have views
    // hidden by its previous binder, such as FixitItem hiding the time and share views.
    viewHolder.titleView.setVisibility(View.VISIBLE);
    viewHolder.messageView.setVisibility(View.VISIBLE);
    viewHolder.timeView.setVisibility(View.VISIBLE);
    viewHolder.actionView.setVisibility(View.VISIBLE);
    viewHolder.primaryButton.setVisibility(View.VISIBLE);
    viewHolder.shareButton.setVisibility(View.VISIBLE);
    getItem(position).bind(viewHolder);
    return convertView;
  }
}
