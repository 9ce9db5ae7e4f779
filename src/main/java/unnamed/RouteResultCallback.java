/*
 * Callback that receives a status code together with a SearchResult.
 */
package unnamed;

public interface RouteResultCallback {
    void onResult(int status, SearchResult result);
}
