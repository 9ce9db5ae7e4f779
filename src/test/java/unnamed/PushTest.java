package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import com.google.android.apps.geo.briim.gnobu.GcmRegistrationIntentService;
import com.google.android.apps.geo.briim.gnobu.GnobuInstanceIDListenerService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Push registration with the push server's stand-in over HTTP. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
  private PushServer server;

  @Before
  public void setUp() throws Exception {
    server = new PushServer();
    prefs.edit().putString("push_server_url", server.url()).commit();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  private void installPlayServices() {
    PackageInfo info = new PackageInfo();
    info.packageName = "com.google.android.gms";
    shadowOf(app.getPackageManager()).installPackage(info);
  }

  /** Runs the registration service as the system would: its work runs on the service's own thread. */
  private void runRegistration(Intent intent) {
    GcmRegistrationIntentService service =
        Robolectric.buildService(GcmRegistrationIntentService.class, intent).create().startCommand(0, 1).get();
    shadowOf((Looper) ReflectionHelpers.getField(service, "mServiceLooper")).idle();
  }

  @Test
  public void firstRegistrationReachesTheServerAndIsRecorded() {
    installPlayServices();
    runRegistration(new Intent(app, GcmRegistrationIntentService.class));
    String token = prefs.getString("gcm_registration_key", "");
    assertTrue(prefs.getBoolean("token_sent_to_server", false));
    assertEquals("1/device", server.tokens.get(token));
    assertEquals(1, server.tokens.size());
  }

  @Test
  public void tokenRefreshUnregistersTheOldTokenAndRegistersTheNew() {
    installPlayServices();
    runRegistration(new Intent(app, GcmRegistrationIntentService.class));
    String old = prefs.getString("gcm_registration_key", "");

    Robolectric.buildService(GnobuInstanceIDListenerService.class,
        new Intent("com.google.android.gms.iid.InstanceID").putExtra("CMD", "RST")).create().startCommand(0, 1);
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(GcmRegistrationIntentService.class.getName(), started.getComponent().getClassName());
    runRegistration(started);

    String token = prefs.getString("gcm_registration_key", "");
    assertNotEquals(old, token);
    assertEquals("1/device", server.tokens.get(token));
    assertFalse(server.tokens.containsKey(old));
  }

  @Test
  public void withoutPlayServicesNothingIsSent() {
    runRegistration(new Intent(app, GcmRegistrationIntentService.class));
    assertFalse(prefs.getBoolean("token_sent_to_server", true));
    assertTrue(server.tokens.isEmpty());
  }
}
