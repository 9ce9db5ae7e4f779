/*
 * Opens path search for a tapped favorite path, handing the fragment's callbacks the whole item
 * with its from and to results.
 */
package unnamed;

import android.view.View;

final class PathClickListener implements View.OnClickListener {
  private FavoritesFragment fragment;
  private FavoriteItem item;

  PathClickListener(FavoritesFragment fragment, FavoriteItem item) {
    this.fragment = fragment;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    fragment.callbacks.showPathSearch(item);
  }
}
