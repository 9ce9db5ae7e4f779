/*
 * Tests two paths. The push path starts GnobuGcmListenerService with push intents and checks
 * stored messages, broadcasts, notifications, preferences and the NotificationResult counter. The
 * registration path runs GcmRegistrationIntentService against a PushServer whose URL is written to
 * push_server_url. Each test gets a cleared NotificationStore singleton and a new server in setUp,
 * which tearDown stops. deliver and runRegistration do the threading by hand, waiting on the
 * executor or idling the looper the app's code uses before anything is checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;
import com.google.android.apps.geo.briim.gnobu.GcmRegistrationIntentService;
import com.google.android.apps.geo.briim.gnobu.GnobuGcmListenerService;
import com.google.android.apps.geo.briim.gnobu.GnobuInstanceIDListenerService;
import com.google.android.apps.geo.briim.gnobu.NewMainActivity;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Push messages into stored messages and notifications; push registration with the push server's stand-in over HTTP. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
  private PushServer server;

  @Before
  public void setUp() throws Exception {
    // The store is a static singleton, so without this reset, messages stored by an earlier test
    // would remain.
    ReflectionHelpers.setStaticField(NotificationStore.class, "instance", null);
    server = new PushServer();
    // commit writes synchronously, so the URL is in place before any service under test reads it.
    prefs.edit().putString("push_server_url", server.url()).commit();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /** Delivers a push as Play Services would; returns what the service recorded as its result. */
  private String deliver(String... extras) throws Exception {
    Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
    // Extras come as key, value pairs; an odd count throws on the missing value.
    for (int i = 0; i < extras.length; i += 2) {
      intent.putExtra(extras[i], extras[i + 1]);
    }
    GnobuGcmListenerService service =
        Robolectric.buildService(GnobuGcmListenerService.class, intent).create().startCommand(0, 1).get();
    // Blocking on a no-op submitted to GcmMessageService.executor, then idling the main looper,
    // lets the message handling and what it posts to the main thread run before the counter is
    // read.
    GcmMessageService.executor.submit(() -> { }).get();
    shadowOf(Looper.getMainLooper()).idle();
    Counter counter = (Counter) service.umaLogger.counters.counters.get("NotificationResult");
    // The counter's bucket values print as a list of maps, e.g. "NotificationResult [{8=1}]". With
    // no counter the empty string is returned, which matches no status.
    return counter == null ? "" : "NotificationResult " + counter.buckets.values();
  }

  /** Whether the result code was recorded (once) under NotificationResult. */
  private static boolean recorded(String counters, int status) {
    // Only the first map in the list is searched. The status must follow "{" or ", " and be
    // followed by "=1" and then "," or "}". For status 8, "[{2=1, 8=1}]" matches, while "[{18=1}]"
    // and "[{8=12}]" do not.
    return counters.matches("(?s).*NotificationResult \\[\\{([^}]*, )?" + status + "=1[,}].*");
  }

  private List<Notification> shown() {
    return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
  }

  @Test
  public void alertIsStoredAnnouncedAndShownOpeningTheNotificationsScreen() throws Exception {
    // An array element, since the anonymous receiver can only capture effectively final locals.
    int[] announced = {0};
    LocalBroadcaster.getInstance(app).registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        announced[0]++;
      }
    }, new IntentFilter("update_notifications"));

    String result = deliver("id", "7", "title", "Line 2 diverted", "message", "Stops closed until noon");

    assertTrue(result, recorded(result, 8));
    List<InAppMessage> stored = NotificationStore.getInstance(app).loadNotifications();
    assertEquals(1, stored.size());
    assertEquals(7, stored.get(0).messageId);
    assertEquals(1, announced[0]);
    assertEquals(1, shown().size());
    // The notification's content intent is a PendingIntent; the shadow returns the Intent it was
    // made from, which the activity below is started with.
    Intent opens = shadowOf(shown().get(0).contentIntent).getSavedIntent();
    assertEquals(NewMainActivity.class.getName(), opens.getComponent().getClassName());
    assertEquals("open_notifications", opens.getAction());

    PlayServices.install();
    NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class, opens).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    ListView list = (ListView) activity.findViewById(ResourceIds.notificationsListId);
    // Robolectric lays out no list rows by itself; populateItems creates them so getChildAt can
    // return them. Rows without a title view are skipped below.
    shadowOf(list).populateItems();
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView title = (TextView) list.getChildAt(i).findViewById(ResourceIds.titleId);
      if (title != null) {
        titles.add(title.getText().toString());
      }
    }
    assertTrue(titles.toString(), titles.contains("Line 2 diverted"));
  }

  @Test
  public void sameIdAgainIsNotShown() throws Exception {
    deliver("id", "7", "title", "Line 2 diverted", "message", "Stops closed");
    String result = deliver("id", "7", "title", "Line 2 diverted", "message", "Stops closed");
    assertTrue(result, recorded(result, 1));
    assertEquals(1, NotificationStore.getInstance(app).loadNotifications().size());
  }

  @Test
  public void expiredAlertIsRejected() throws Exception {
    // The end time is in seconds since the epoch, one minute before now.
    long end = System.currentTimeMillis() / 1000L - 60L;
    String result = deliver("id", "8", "title", "Old", "message", "Gone", "end", Long.toString(end));
    assertTrue(result, recorded(result, 5));
    assertTrue(NotificationStore.getInstance(app).loadNotifications().isEmpty());
    assertTrue(shown().isEmpty());
  }

  @Test
  public void notificationsSwitchedOffKeepAlertsOut() throws Exception {
    prefs.edit().putBoolean(app.getString(AppResources.notificationsEnabledKey), false).commit();
    String result = deliver("id", "9", "title", "Strike", "message", "No trains");
    assertTrue(result, recorded(result, 2));
    assertTrue(shown().isEmpty());
  }

  @Test
  public void killPushStoresTheVersionSettings() throws Exception {
    // This push carries no id. Its values land in preferences under their own keys, and minVersion
    // "5" is read back as the int 5.
    String result = deliver("nt", "kill", "minVersion", "5", "message", "Please update", "url", "http://example.com/app");
    assertTrue(result, recorded(result, 7));
    assertEquals(5, prefs.getInt("min_acceptable_version", -1));
    assertEquals("Please update", prefs.getString("invalid_version_msg", null));
    assertEquals("http://example.com/app", prefs.getString("app_update_url", null));
  }

  /** Runs the registration service as the system would: its work runs on the service's own thread. */
  private void runRegistration(Intent intent) {
    GcmRegistrationIntentService service =
        Robolectric.buildService(GcmRegistrationIntentService.class, intent).create().startCommand(0, 1).get();
    // IntentService hands the intent to a handler on its own looper, kept in its private field
    // mServiceLooper. Idling that looper runs the registration work here, before the caller's
    // assertions.
    shadowOf((Looper) ReflectionHelpers.getField(service, "mServiceLooper")).idle();
  }

  @Test
  public void firstRegistrationReachesTheServerAndIsRecorded() {
    PlayServices.install();
    runRegistration(new Intent(app, GcmRegistrationIntentService.class));
    String token = prefs.getString("gcm_registration_key", "");
    assertTrue(prefs.getBoolean("token_sent_to_server", false));
    assertEquals("1/device", server.tokens.get(token));
    assertEquals(1, server.tokens.size());
  }

  @Test
  public void tokenRefreshUnregistersTheOldTokenAndRegistersTheNew() {
    PlayServices.install();
    runRegistration(new Intent(app, GcmRegistrationIntentService.class));
    String old = prefs.getString("gcm_registration_key", "");

    // Starting the listener with the CMD RST extra is expected to start
    // GcmRegistrationIntentService. That intent is taken from the started-service queue and run
    // like the first registration.
    Robolectric.buildService(GnobuInstanceIDListenerService.class,
        new Intent("com.google.android.gms.iid.InstanceID").putExtra("CMD", "RST")).create().startCommand(0, 1);
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(GcmRegistrationIntentService.class.getName(), started.getComponent().getClassName());
    runRegistration(started);

    String token = prefs.getString("gcm_registration_key", "");
    assertNotEquals(old, token);
    assertEquals("1/device", server.tokens.get(token));
    // The old token must be gone from the server, not only replaced in preferences.
    assertFalse(server.tokens.containsKey(old));
  }

  @Test
  public void registrationTheServerRefusesIsNotRecordedAsSent() throws Exception {
    // Port 0 lets the system pick a free port; every request gets status 500 with no body (length
    // -1).
    HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    failing.createContext("/", exchange -> {
      exchange.sendResponseHeaders(500, -1);
      exchange.close();
    });
    failing.start();
    // Overrides the URL set in setUp; the server from setUp is still stopped in tearDown.
    prefs.edit().putString("push_server_url", "http://127.0.0.1:" + failing.getAddress().getPort() + "/").commit();
    PlayServices.install();
    runRegistration(new Intent(app, GcmRegistrationIntentService.class));
    failing.stop(0);
    // The default is true, so this passes only if the app wrote false, not when the key is
    // missing.
    assertFalse(prefs.getBoolean("token_sent_to_server", true));
  }

  @Test
  public void withoutPlayServicesNothingIsSent() {
    // PlayServices.install is not called, so the Play Services package is absent.
    runRegistration(new Intent(app, GcmRegistrationIntentService.class));
    assertFalse(prefs.getBoolean("token_sent_to_server", true));
    assertTrue(server.tokens.isEmpty());
  }
}
