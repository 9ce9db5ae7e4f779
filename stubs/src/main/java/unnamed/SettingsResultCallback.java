// Stand-in for the Play Services location client's receiver of a settings check's answer.
package unnamed;

public interface SettingsResultCallback {
    void onResult(Result result);
}
