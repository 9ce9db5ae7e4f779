package unnamed;

import android.os.Build;

public class CompatFactoryHolder {
    public static CompatImpl factory;

    static {
        if (Build.VERSION.SDK_INT >= 12) {
            factory = new CompatHoneycombImpl();
        } else {
            factory = new AppResources();
        }
    }
}
