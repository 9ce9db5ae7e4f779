/*
 * Builds the whole two-level list once, in the constructor, from the transit data in AppResources.
 * For each mode, every route with that mode becomes a type-4 search result carrying its index in
 * the routes array. The views are then filled from these lists, which are not rebuilt after
 * construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.geo.briim.gnobu.RouteTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines screen's list: one group per mode the feed holds, its lines (type-4 results) below.
 */
final class RouteGroupAdapter extends BaseExpandableListAdapter {
  private final Context context;
  private final List<Integer> modes;
  private final List<List<SearchResult>> lines = new ArrayList<>();

  RouteGroupAdapter(Context context) {
    this.context = context;
    this.modes = AppResources.getTransitData().modes;
    // The scan covers all routes for each mode, so it costs the number of modes times the number
    // of routes. A route whose mode is missing from modes appears in no group, and a mode with no
    // routes still shows as an empty header.
    for (int mode : this.modes) {
      List<SearchResult> group = new ArrayList<>();
      for (int i = 0; i < AppResources.getRoutes().length; i++) {
        if (AppResources.getRoutes()[i].mode == mode) {
          group.add(AppResources.createSearchResult(context, 4, i));
        }
      }
      this.lines.add(group);
    }
  }

  @Override
  public int getGroupCount() {
    return this.modes.size();
  }

  @Override
  public int getChildrenCount(int group) {
    return this.lines.get(group).size();
  }

  @Override
  public Object getGroup(int group) {
    return this.modes.get(group);
  }

  @Override
  public Object getChild(int group, int child) {
    return this.lines.get(group).get(child);
  }

  @Override
  public long getGroupId(int group) {
    // Group ids are positions, so they stay stable only while the modes list keeps its order.
    return group;
  }

  @Override
  public long getChildId(int group, int child) {
    // Child ids are route indexes. They are unique across groups as long as modes holds no mode
    // twice, and that uniqueness is what backs hasStableIds() returning true.
    return ((SearchResult) getChild(group, child)).getDataFeedIndex();
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }

  @Override
  public View getGroupView(int group, boolean expanded, View view, ViewGroup parent) {
    if (view == null) {
      view = LayoutInflater.from(this.context).inflate(AppResources.routeGroupLayout, parent, false);
    }
    int mode = this.modes.get(group);
    ((ImageView) view.findViewById(ResourceIds.routeGroupIcon)).setImageResource(AppResources.getRouteIcon(mode));
    ((TextView) view.findViewById(ResourceIds.routeGroupName)).setText(RouteFormatter.getRouteTypeName(this.context, mode));
    return view;
  }

  @Override
  public View getChildView(int group, int child, boolean last, View view, ViewGroup parent) {
    if (view == null) {
      view = LayoutInflater.from(this.context).inflate(AppResources.routeChildLayout, parent, false);
    }
    // The inflated child layout must have a RouteTextView at its root, or the cast below fails.
    int route = ((SearchResult) getChild(group, child)).getDataFeedIndex();
    ((RouteTextView) view).setRouteSegment(AppResources.getRoutes()[route], -1);
    return view;
  }

  @Override
  public boolean isChildSelectable(int group, int child) {
    return true;
  }
}
