/*
 * Makes Play Services look present to the app under Robolectric. A package with the Play Services
 * package name is added to the package manager. bindService calls for two actions then get the
 * binders of freshly set-up service instances. It also empties FeedbackHostService.reports and
 * ClearcutClient.received, static collections that would otherwise keep entries from earlier
 * calls.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's part: the Play Services package installed and its stand-in services bound, fresh. */
final class PlayServices {
  static void install() {
    Application app = RuntimeEnvironment.getApplication();
    PackageInfo gms = new PackageInfo();
    gms.packageName = "com.google.android.gms";
    shadowOf(app.getPackageManager()).installPackage(gms);
    bind(app, "com.google.android.location.internal.GoogleLocationManagerService.START", FusedLocationHostService.class);
    bind(app, "com.google.android.gms.feedback.internal.IFeedbackService", FeedbackHostService.class);
    FeedbackHostService.reports.clear();
    ClearcutClient.received.clear();
  }

  /**
   * Each call sets up a new service instance and registers its onBind(null) binder for an intent
   * with this action and the Play Services package.
   */
  private static void bind(Application app, String action, Class<? extends Service> service) {
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        new Intent(action).setPackage("com.google.android.gms"),
        new ComponentName("com.google.android.gms", service.getName()),
        Robolectric.setupService(service).onBind(null));
  }
}
