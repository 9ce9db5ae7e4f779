package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Online requests through the DashClient the app's graph makes, against the app server's stand-in over HTTP. */
@RunWith(RobolectricTestRunner.class)
public class OnlineSearchTest {
  private final DashServer server = new DashServer();
  private final Locale locale = Locale.getDefault();

  public OnlineSearchTest() throws Exception {
  }

  @After
  public void stopServer() {
    server.stop();
    Locale.setDefault(locale);
  }

  /** The app's place search, with its server address in the settings as given. */
  private static DirectionsRequester placeSearch(String url) {
    Context context = RuntimeEnvironment.getApplication();
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("dash_server_url", url).commit();
    return new AppModule(context).directionsRequester();
  }

  private static Object await(RouteTask future) throws Exception {
    for (int i = 0; i < 1000 && !future.isDone(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    return future.get();
  }

  @Test
  public void batchBringsBackPropertiesAndTheNextBatchSendsThem() throws Exception {
    DirectionsRequester search = placeSearch(server.url());
    DashClient client = (DashClient) search.client;
    Locale.setDefault(Locale.UK);
    await(search.requestDirections("gate"));
    assertTrue(client.cohort.startsWith("cohort-"));
    assertEquals("GB", client.legalCountry);
    String cohort = client.cohort;
    Locale.setDefault(Locale.FRANCE);
    await(search.requestDirections("gate"));
    assertEquals(cohort, client.cohort);
    assertEquals("GB", client.legalCountry);
  }

  @Test
  public void serverErrorStatusReachesTheCallerAsItsResultCode() throws Exception {
    try {
      // No page at that path: the server answers 404.
      await(placeSearch(server.url().replace("dash", "none")).requestDirections("gate"));
      fail();
    } catch (ExecutionException e) {
      assertEquals("Operation returned " + ResultCode.BAD_REQUEST, e.getCause().getMessage());
    }
  }
}
