package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Activity that hosts fragments through the platform's fragment manager.
 */
public class HostActivity extends Activity {
    final Handler handler = new ControllerHandler(this);
    boolean visible;
    boolean optionsMenuInvalidated;
    public final FragmentManager fragmentManager = new FragmentManager(this);
    public final ContainerHost fragments = new ContainerHost(this.fragmentManager);

    final void updateVisible(boolean visible) {
        this.visible = visible;
    }
}
