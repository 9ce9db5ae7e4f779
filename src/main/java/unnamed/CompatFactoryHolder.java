/*
 * Picks one CompatImpl when the class loads, by platform level: CompatHoneycombImpl from API 12
 * (HONEYCOMB_MR1) up, AppResources below that.
 */
package unnamed;

import android.os.Build;

public class CompatFactoryHolder {
    public static CompatImpl factory;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            factory = new CompatHoneycombImpl();
        } else {
            factory = new AppResources();
        }
    }
}
