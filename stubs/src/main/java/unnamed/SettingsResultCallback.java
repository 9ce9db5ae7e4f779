// Stand-in for the Play Services client's holder of a call's result (ApiOperation): takes a settings check's answer.
package unnamed;

public interface SettingsResultCallback {
    void onResult(Result result);
}
