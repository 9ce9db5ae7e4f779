package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * A tapped line opens its timetable, as a line picked in the search dialog does.
 */
final class RouteChildClickListener implements ExpandableListView.OnChildClickListener {
  private final RouteListFragment fragment;

  RouteChildClickListener(RouteListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onChildClick(ExpandableListView list, View view, int group, int child, long id) {
    // Request code 0 and the tapped child's SearchResult go to onResult, the same path a search
    // dialog pick takes. Returning true marks the tap as handled.
    this.fragment.onResult(0, (SearchResult) list.getExpandableListAdapter().getChild(group, child));
    return true;
  }
}
