package unnamed;

/**
 * Calls from the fragments and the search dialog to the activity hosting them: open a screen or
 * the search dialog, deliver a search result, ask for or check a runtime permission.
 */
public interface SearchCallbacks {
  void showTimetable(int routeIndex);
  void showPathSearch(FavoriteItem favorite);
  void showSearchDialog(String callerTag, int requestTag, String hint, String query, int searchType, boolean includeMyLocation);
  void deliverSearchResult(String callerTag, int requestTag, SearchResult searchResult);
  void requestPermission(String permission, PermissionResultListener listener);
  void showTimetable(RoutePlan routePlan);
  void showJourneyDetails(SearchResult source, SearchResult destination, RoutePlan routePlan);
  void showJourneyDetails(SearchResult source, SearchResult destination, Journey journey);
  /**
   * Returns whether the permission is not granted and was refused for good, so asking again would
   * show nothing.
   */
  boolean isPermissionRefusedForGood(String permission);
  void showPathSearch();
  void showFavorites();
  void showRouteList();
  LocationFinder getLocationFinder();
}
