package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

import com.google.android.gms.location.LocationSettingsRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final List<String> heard = new ArrayList<String>();
  private final LocationUpdateListener screen = new LocationUpdateListener() {
    public void onLocationChanged(Location location) {}
    public void onFusedLocation(Location location) { heard.add("fused " + describe(location)); }
    public void onNetworkLocation(Location location) { heard.add("network " + describe(location)); }
    public void onLocationFailed() { heard.add("failed"); }
  };
  private Activity activity;
  private LocationManager platform;

  private static String describe(Location location) {
    return location == null ? "none" : location.getLatitude() + "," + location.getLongitude();
  }

  @Before
  public void setUp() {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    platform = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
  }

  /** The main activity's presenter, with Play Services and its services present or not. */
  private LocationChecker presenter(boolean playServices) {
    if (playServices) {
      PackageInfo info = new PackageInfo();
      info.packageName = "com.google.android.gms";
      shadowOf(app.getPackageManager()).installPackage(info);
      bind("com.google.android.location.internal.GoogleLocationManagerService.START", FusedLocationHostService.class);
      bind("com.google.android.gms.feedback.internal.IFeedbackService", FeedbackHostService.class);
    }
    GoogleApiManager manager = new GoogleApiManager(activity, new ReminderCallback() {
      public void onResult(boolean shouldShowDialog, ReminderStatus status) {}
      public void onComplete() {}
    });
    manager.connect(activity);
    idle();
    return new LocationChecker(activity, manager, platform,
        (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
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

  /** What the search screen does on "My location" with the fused provider. */
  private void listenFused(LocationChecker presenter) {
    presenter.listeners.add(screen);
    presenter.client.registerCallbacks(presenter);
    presenter.client.registerFailedListener(presenter);
  }

  private static Location fix(String provider, double latitude, double longitude) {
    Location location = new Location(provider);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    location.setTime(System.currentTimeMillis());
    return location;
  }

  @Test
  public void platformFixReachesTheScreenAsAFusedFix() {
    LocationChecker presenter = presenter(true);
    assertEquals(1, presenter.providerType);
    shadowOf(platform).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    listenFused(presenter);
    idle();

    shadowOf(platform).simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 48.5, 2.25));
    idle();

    assertEquals(Arrays.asList("fused 48.5,2.25"), heard);
    assertTrue(presenter.listeners.isEmpty());
  }

  @Test
  public void withoutPlayServicesANetworkFixReachesTheScreen() {
    LocationChecker presenter = presenter(false);
    assertEquals(2, presenter.providerType);
    shadowOf(platform).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    presenter.listeners.add(screen);
    platform.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2500, 200, presenter.locationListener);

    shadowOf(platform).simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 51.5, -0.125));
    idle();

    assertEquals(Arrays.asList("network 51.5,-0.125"), heard);
  }

  @Test
  public void declinedSettingsResolutionClearsTheEndpoint() {
    LocationChecker presenter = presenter(true);
    shadowOf(platform).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    listenFused(presenter);
    LocationApis.settingsChecker.checkSettings(presenter.client, new LocationSettingsRequest(
        Arrays.asList(Suggestions.createLocationRequest()), true, false, false)).setResultCallback(presenter);
    idle();

    assertEquals(71415221, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    presenter.onResolutionDeclined();
    assertEquals(Arrays.asList("fused none"), heard);
  }
}
