package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Keeps the mode groups open: a tap on a group header is taken and does nothing.
 */
final class RouteGroupClickListener implements ExpandableListView.OnGroupClickListener {
  RouteGroupClickListener(RouteListFragment fragment) {
  }

  @Override
  public final boolean onGroupClick(ExpandableListView list, View view, int group, long id) {
    // Returning true consumes the tap, so ExpandableListView neither collapses nor expands the
    // group.
    return true;
  }
}
