// Stand-in for the Play Services client's callback hearing an API call's result.
package unnamed;

public interface ResultCallback {
    void onResult(Result result);
}
