/*
 * Caches a row's context and three child views so RouteListAdapter does not search the row on
 * every bind. Note the mapping: subtitleView comes from durationText and durationView from
 * transportText.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.geo.briim.gnobu.FlowLayout;

final class RouteViewHolder {
  final Context context;
  final FlowLayout flowLayout;
  final TextView subtitleView;
  final TextView durationView;

  public RouteViewHolder(View view) {
    this.context = view.getContext();
    this.flowLayout = (FlowLayout)view.findViewById(ResourceIds.legsFlow);
    this.subtitleView = (TextView)view.findViewById(ResourceIds.durationText);
    this.durationView = (TextView)view.findViewById(ResourceIds.transportText);
  }
}
