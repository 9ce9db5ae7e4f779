/*
 * Removes a confirmed favorite path, first recording value 1 under "FavoritesRemoved"; route
 * removals record 2 under the same key.
 */
package unnamed;

final class PathRemover implements Runnable {
  private FavoritesFragment fragment;
  private FavoriteItem item;

  PathRemover(FavoritesFragment fragment, FavoriteItem item) {
    this.fragment = fragment;
    this.item = item;
  }

  @Override
  public void run() {
    fragment.analytics.recordValue("FavoritesRemoved", 1);
    PathFavoriteStore.getInstance(fragment.getActivity()).removeFavorite(item);
  }
}
