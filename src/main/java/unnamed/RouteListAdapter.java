/*
 * Shows each JourneyItem as a list row: one badge per leg in a flow layout, the first transport's
 * time when there is one, and the total duration. Rows are inflated from a single layout and carry
 * a RouteViewHolder in their tag, so child views are looked up once per row view, not on every
 * bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.google.android.apps.geo.briim.gnobu.RouteTextView;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * List adapter to display route information.
 */
final class RouteListAdapter extends ArrayAdapter {
  public RouteListAdapter(final PathSearchFragment searchFragment, Collection data) {
    // The data is copied into a new LinkedList, so later changes to the caller's collection do not
    // show in the list.
    super(searchFragment.getActivity(), AppResources.routeItemLayout, new LinkedList(data));
  }

  @Override
  public final View getView(int position, View view, ViewGroup parent) {
    if (view == null) {
      view = LayoutInflater.from(getContext()).inflate(AppResources.routeItemLayout, parent, false);

      RouteViewHolder holder = new RouteViewHolder(view);
      view.setTag(holder);
    }

    RouteViewHolder holder = (RouteViewHolder) view.getTag();
    JourneyItem item = (JourneyItem) getItem(position);

    // A recycled row still holds the previous item's badges, so they are removed before this
    // item's legs are added.
    holder.flowLayout.removeAllViews();
    for (RouteDescription description : (List<RouteDescription>) item.legs) {
      RouteTextView textView = new RouteTextView(holder.context);
      textView.setRouteBadge(description, null);
      holder.flowLayout.addView(textView);
    }

    if (item.firstTransport != null) {
      Timestamp firstTransportBadge = item.firstTransport;
      holder.durationView.setVisibility(View.VISIBLE);
      holder.durationView.setText(AppResources.formatTime(
          firstTransportBadge.toDate(), firstTransportBadge.getTimeZone(), false));
    } else {
      holder.durationView.setVisibility(View.GONE);
    }

    holder.subtitleView.setText(AppResources.formatDuration(holder.context, item.duration));
    return view;
  }
}
