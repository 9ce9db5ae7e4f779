package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Online requests through DashClient against the app server's stand-in, over HTTP on this machine. */
@RunWith(RobolectricTestRunner.class)
public class OnlineSearchTest {
  private DashServer server;
  private DashClient client;
  private final Locale locale = Locale.getDefault();

  @Before
  public void startServer() throws Exception {
    server = new DashServer();
    Context context = RuntimeEnvironment.getApplication();
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("dash_server_url", server.url()).commit();
    DashClientBuilder builder = new DashClientBuilder();
    builder.url = DashClientBuilder.serverUrl(context);
    builder.clientPropertiesProvider = new PropertiesClient(context, "test");
    client = new DashClient(builder);
  }

  @After
  public void stopServer() {
    server.stop();
    Locale.setDefault(locale);
  }

  private static Object await(RouteTask future) throws Exception {
    for (int i = 0; i < 1000 && !future.isDone(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    return future.get();
  }

  private List<String> places(String query) throws Exception {
    List<String> names = new ArrayList<>();
    for (SearchResult result : (List<SearchResult>) await(new DirectionsRequester(client).requestDirections(query))) {
      assertEquals(7, result.getType());
      names.add(result.getName());
    }
    return names;
  }

  @Test
  public void batchBringsBackPropertiesAndTheNextBatchSendsThem() throws Exception {
    Locale.setDefault(Locale.UK);
    places("gate");
    assertTrue(client.cohort.startsWith("cohort-"));
    assertEquals("GB", client.legalCountry);
    String cohort = client.cohort;
    Locale.setDefault(Locale.FRANCE);
    places("gate");
    assertEquals(cohort, client.cohort);
    assertEquals("GB", client.legalCountry);
  }

  @Test
  public void serverErrorStatusReachesTheCallerAsItsResultCode() throws Exception {
    DashRequest unknown = new DashRequest(99, new LatLngProto(), new DefaultResponseParser());
    RequestFuture future = RequestFuture.create(unknown);
    client.enqueue(unknown);
    try {
      await(future);
      fail();
    } catch (ExecutionException e) {
      assertEquals("Operation returned " + ResultCode.BAD_REQUEST, e.getCause().getMessage());
    }
  }

  @Test
  public void routeSearchReturnsJourneysOfTheServersNetworkWithTheirLegs() throws Exception {
    SearchResult from = SearchResult.create("Home", 28667000, 77229000);
    SearchResult to = SearchResult.create("Work", 28543000, 77206000);
    List<Journey> journeys = (List<Journey>) await(new DirectionsClient(client).buildRequest(from, to));
    assertEquals(3, journeys.size());
    long previous = 0;
    for (Journey journey : journeys) {
      List<Leg2> legs = journey.getLegs();
      assertEquals(3, legs.size());
      assertEquals("Home", legs.get(0).getFirstPoint().getDisplayName());
      Leg2 ride = legs.get(1);
      assertEquals("Yellow", ride.getRouteDescriptionWithHeadsign().getRoute().getName());
      assertEquals("Hauz Khas", ride.getRouteDescriptionWithHeadsign().getHeadsign());
      assertEquals("Hauz Khas", ride.getLastPoint().getDisplayName());
      assertEquals("Work", legs.get(2).getLastPoint().getDisplayName());
      long departure = ride.getDepartureTimes().get(0).getEpochSeconds();
      assertTrue(departure > previous);
      previous = departure;
    }
  }

  @Test
  public void placeSearchKeepsMatchesInsideTheRegion() throws Exception {
    assertEquals(List.of("Akshardham Temple", "Lotus Temple"), places("temple"));
  }
}
