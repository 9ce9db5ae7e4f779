package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.android.apps.geo.briim.gnobu.NewMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** "My location" as a trip endpoint, picked on the planner screen of the main activity. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final LocationManager platform = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
  private NewMainActivity activity;

  /** Starts the app with Play Services and its stand-in services present or not; opens the planner. */
  private PathSearchFragment open(boolean playServices, boolean locationOn) {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    shadowOf(platform).setProviderEnabled(LocationManager.NETWORK_PROVIDER, locationOn);
    if (playServices) {
      PackageInfo info = new PackageInfo();
      info.packageName = "com.google.android.gms";
      shadowOf(app.getPackageManager()).installPackage(info);
      bind("com.google.android.location.internal.GoogleLocationManagerService.START", FusedLocationHostService.class);
      bind("com.google.android.gms.feedback.internal.IFeedbackService", FeedbackHostService.class);
    }
    activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
    activity.onClear();
    idle();
    return (PathSearchFragment) activity.getFragmentManager().findFragmentByTag(PathSearchFragment.TAG);
  }

  private void bind(String action, Class<? extends android.app.Service> service) {
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        new Intent(action).setPackage("com.google.android.gms"),
        new ComponentName("com.google.android.gms", service.getName()),
        Robolectric.setupService(service).onBind(null));
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void pickMyLocation(PathSearchFragment screen) {
    screen.onResult(1, AppResources.toSearchResult(app.getString(AppResources.myLocationResId)));
    idle();
  }

  private void platformFix(double latitude, double longitude) {
    Location location = new Location(LocationManager.NETWORK_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    location.setTime(System.currentTimeMillis());
    shadowOf(platform).simulateLocation(location);
    idle();
  }

  private static String latestDialogTitle() {
    return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
  }

  @Test
  public void withPlayServicesAPlatformFixReachesTheEndpointAsAFusedFix() {
    PathSearchFragment screen = open(true, true);
    assertEquals(1, activity.getLocationChecker().providerType);
    pickMyLocation(screen);

    platformFix(28.5, 77.25);

    assertEquals(28500000, screen.fromResult.getLatE6());
    assertEquals(77250000, screen.fromResult.getLngE6());
  }

  @Test
  public void withoutPlayServicesANetworkFixReachesTheEndpoint() {
    PathSearchFragment screen = open(false, true);
    assertEquals(2, activity.getLocationChecker().providerType);
    pickMyLocation(screen);

    platformFix(28.625, 77.125);

    assertEquals(28625000, screen.fromResult.getLatE6());
  }

  @Test
  public void noNetworkShowsTheNoNetworkDialog() {
    PathSearchFragment screen = open(false, true);
    ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
    pickMyLocation(screen);

    assertEquals(app.getString(AppResources.noNetworkTitleResId), latestDialogTitle());
  }

  @Test
  public void locationOffShowsTheLocationOffDialog() {
    PathSearchFragment screen = open(false, false);
    pickMyLocation(screen);

    assertEquals(app.getString(AppResources.locationOffTitleResId), latestDialogTitle());
  }

  @Test
  public void declinedSettingsResolutionClearsTheEndpoint() {
    PathSearchFragment screen = open(true, false);
    pickMyLocation(screen);

    assertEquals(71415221, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    shadowOf(activity).callOnActivityResult(71415221, Activity.RESULT_CANCELED, null);

    assertNull(screen.fromResult);
    assertEquals("", screen.fromText.getText().toString());
  }
}
