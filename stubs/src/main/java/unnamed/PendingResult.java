// Stand-in for the Play Services client's result of an API call still under way.
package unnamed;

public interface PendingResult {
    void setResultCallback(ResultCallback callback);
}
