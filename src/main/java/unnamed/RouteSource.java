/*
 * Starts a route search between two results and returns its pending task.
 */
package unnamed;

public interface RouteSource {
	RouteTask buildRequest(SearchResult from, SearchResult to);
}
