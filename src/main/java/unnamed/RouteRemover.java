/*
 * Removes a confirmed favorite route, first recording value 2 under "FavoritesRemoved" so it can
 * be told apart from path removals, which record 1.
 */
package unnamed;

final class RouteRemover implements Runnable {
  private FavoritesFragment fragment;
  private FavoriteItem item;

  RouteRemover(FavoritesFragment fragment, FavoriteItem item) {
    this.fragment = fragment;
    this.item = item;
  }

  @Override
  public void run() {
    fragment.analytics.recordValue("FavoritesRemoved", 2);
    RouteFavoriteStore.getInstance(fragment.getActivity()).removeFavorite(item);
  }
}
