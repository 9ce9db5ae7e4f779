package unnamed;

/**
 * Callbacks from the search UI to its host: status changes, sent requests, loaded routes, found
 * paths and cache queries.
 */
public interface SearchCallbacks {
  void onStatusChanged(int status);
  void onDataChanged(FavoriteItem item);
  void onRequestSent(String query, int type, String query2, String query3, int count, boolean flag);
  void onRouteLoaded(String query, int type, SearchResult searchResult);
  void onSearchStarted(String query, SearchInputHandler handler);
  void onPathRequested(RoutePlan routePlan);
  void onPathFound(SearchResult searchResult, SearchResult searchResult2, RoutePlan routePlan);
  void onRouteFound(SearchResult searchResult, SearchResult searchResult2, Journey journey);
  /**
   * Returns whether results for the query are already held, so the host can skip another request.
   */
  boolean isCached(String query);
  void onClear();
  void onRefresh();
  void onDismiss();
  Suggestion getState();
}
