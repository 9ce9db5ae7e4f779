package unnamed;

/**
 * Callbacks from the search UI to its host: status changes, sent requests, loaded routes, found
 * paths and cache queries.
 */
public interface SearchCallbacks {
  void onStatusChanged(int status);
  void onDataChanged(FavoriteItem item);
  void onRequestSent(String callerTag, int requestTag, String hint, String query, int searchType, boolean includeMyLocation);
  void onRouteLoaded(String callerTag, int requestTag, SearchResult searchResult);
  void onSearchStarted(String permission, PermissionResultListener listener);
  void onPathRequested(RoutePlan routePlan);
  void onPathFound(SearchResult source, SearchResult destination, RoutePlan routePlan);
  void onRouteFound(SearchResult source, SearchResult destination, Journey journey);
  /**
   * Returns whether the permission is not granted and was refused for good, so asking again would
   * show nothing.
   */
  boolean isCached(String permission);
  void onClear();
  void onRefresh();
  void onDismiss();
  LocationFinder getLocationFinder();
}
