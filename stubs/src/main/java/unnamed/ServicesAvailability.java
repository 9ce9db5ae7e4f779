// Stand-in for the Play Services client's availability check: is the Play Services package installed and enabled.
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

public final class ServicesAvailability {
    static final String PACKAGE = "com.google.android.gms";

    /** 0 when usable, 1 when missing, 3 when disabled. */
    public static int statusOf(Context context) {
        // Only presence and the enabled flag are checked; the real check also reports a too-old
        // version or bad signature.
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(PACKAGE, 0);
            return info.enabled ? 0 : 3;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    public static boolean isResolvable(int status) {
        return status == 1 || status == 3;
    }

    /** Missing: the store page to install it; disabled: its settings page to enable it. */
    public static PendingIntent resolutionFor(int status, Context context, int requestCode) {
        Intent intent = status == 1
                ? new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE))
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + PACKAGE));
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
