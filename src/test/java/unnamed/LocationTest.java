/*
 * Checks choosing "My location" as the From endpoint on the planner. The platform location
 * manager's shadow enables the network provider and pushes fixes, and the connectivity and
 * package-manager shadows set up each failure case. Each test calls open first, then
 * pickMyLocation, and then checks the endpoint or the dialog shown. The controller is kept so one
 * test can recreate the activity mid-prompt.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.android.apps.geo.briim.gnobu.NewMainActivity;
import com.google.android.apps.geo.briim.gnobu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** "My location" as a trip endpoint, picked on the planner screen of the main activity. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The same platform manager is used to turn the provider on or off and to deliver simulated
   * fixes.
   */
  private final LocationManager platform = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
  private ActivityController<NewMainActivity> controller;
  private NewMainActivity activity;

  /** Starts the app with Play Services and its stand-in services present or not; opens the planner. */
  private PathSearchFragment open(boolean playServices, boolean locationOn) {
    // Permission is granted up front, so picking "My location" goes straight to locating. The last
    // test denies it again after opening.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    // The location-off test depends on this flag being false.
    shadowOf(platform).setProviderEnabled(LocationManager.NETWORK_PROVIDER, locationOn);
    if (playServices) {
      PlayServices.install();
    }
    controller = Robolectric.buildActivity(NewMainActivity.class).setup();
    activity = controller.get();
    // This button shows the planner fragment, which is then fetched by its tag.
    activity.findViewById(R.id.firstActionButton).performClick();
    idle();
    return (PathSearchFragment) activity.getFragmentManager().findFragmentByTag(PathSearchFragment.TAG);
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Taps the From row, then the search dialog's "My location" row. */
  private void pickMyLocation() {
    activity.findViewById(R.id.fromRow).performClick();
    idle();
    ShadowDialog.getLatestDialog().findViewById(R.id.myLocation).performClick();
    idle();
  }

  private void platformFix(double latitude, double longitude) {
    Location location = new Location(LocationManager.NETWORK_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    // The fix gets the current time as its timestamp.
    location.setTime(System.currentTimeMillis());
    // The fix goes to listeners registered with the platform manager. The idle lets their
    // main-thread callbacks reach the endpoint.
    shadowOf(platform).simulateLocation(location);
    idle();
  }

  private static String latestDialogTitle() {
    return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
  }

  @Test
  public void withPlayServicesAPlatformFixReachesTheEndpointAsAFusedFix() {
    PathSearchFragment screen = open(true, true);
    // The checker reports provider type 1 when Play Services are present and 2 without them, as in
    // the next test.
    assertEquals(1, activity.getLocationChecker().providerType);
    pickMyLocation();

    platformFix(28.5, 77.25);

    // Degrees become microdegrees by multiplying by one million: 28.5 gives 28500000 and 77.25
    // gives 77250000.
    assertEquals(28500000, screen.fromResult.getLatE6());
    assertEquals(77250000, screen.fromResult.getLngE6());
  }

  @Test
  public void withoutPlayServicesANetworkFixReachesTheEndpoint() {
    PathSearchFragment screen = open(false, true);
    assertEquals(2, activity.getLocationChecker().providerType);
    pickMyLocation();

    platformFix(28.625, 77.125);

    // 28.625 × 1 000 000 = 28625000.
    assertEquals(28625000, screen.fromResult.getLatE6());
  }

  @Test
  public void noNetworkShowsTheNoNetworkDialog() {
    open(false, true);
    ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Null info for both mobile and Wi-Fi leaves the device with no network.
    shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
    pickMyLocation();

    assertEquals(app.getString(AppResources.noNetworkTitleResId), latestDialogTitle());
  }

  @Test
  public void locationOffShowsTheLocationOffDialog() {
    open(false, false);
    pickMyLocation();

    assertEquals(app.getString(AppResources.locationOffTitleResId), latestDialogTitle());
  }

  @Test
  public void declinedSettingsResolutionClearsTheEndpoint() {
    PathSearchFragment screen = open(true, false);
    pickMyLocation();

    // With location off and Play Services present, picking starts an activity for a result under
    // this request code. Answering it with RESULT_CANCELED declines the resolution.
    assertEquals(71415221, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    shadowOf(activity).callOnActivityResult(71415221, Activity.RESULT_CANCELED, null);

    assertNull(screen.fromResult);
    // The endpoint is cleared both in the fragment's result and in its text field.
    assertEquals("", screen.fromText.getText().toString());
  }

  @Test
  public void anInterruptedPromptIsAskedAgainAndItsAnswerAfterARotationIsHarmless() {
    String fine = Manifest.permission.ACCESS_FINE_LOCATION;
    open(false, true);
    // Not granted yet, and the system would ask again.
    shadowOf(app).denyPermissions(fine);
    shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(fine, true);
    pickMyLocation();
    // This request is kept so the second tap can be shown to make a new one.
    ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();

    // The prompt is interrupted: the system answers with empty arrays.
    activity.onRequestPermissionsResult(42, new String[0], new int[0]);
    idle();
    ShadowDialog.getLatestDialog().findViewById(R.id.myLocation).performClick();
    idle();
    // Tapping "My location" again issued a fresh permission request instead of staying silent.
    assertNotSame(first, shadowOf(activity).getLastRequestedPermission());

    // The screen turns while the new prompt is open; the answer reaches the new activity.
    controller.recreate();
    // 0 is PackageManager.PERMISSION_GRANTED. The test passes if handing the answer to the
    // recreated activity throws nothing.
    controller.get().onRequestPermissionsResult(42, new String[] {fine}, new int[] {0});
    idle();
  }
}
