/*
 * Opens the timetable for a tapped favorite route, passing item.type, which for route favorites is
 * the route index.
 */
package unnamed;

import android.view.View;

final class RouteClickListener implements View.OnClickListener {
  private FavoritesFragment fragment;
  private FavoriteItem item;

  RouteClickListener(FavoritesFragment fragment, FavoriteItem item) {
    this.fragment = fragment;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    fragment.callbacks.showTimetable(item.type);
  }
}
