/*
 * Exercises the client that AppModule builds for online searches. It runs against a DashServer and
 * against a local HttpServer that forwards each request body to DashServer.answer and then alters
 * the reply by path. The tests check that properties from the first reply are kept for the next
 * request, and that HTTP and protocol faults reach the caller as ResultCode messages inside an
 * ExecutionException. They also check that a reply with an odd rule still yields its journeys.
 * Every test resets the default locale and stops both servers afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Online requests through the DashClient the app's graph makes, against the app server's stand-in over HTTP. */
@RunWith(RobolectricTestRunner.class)
public class OnlineSearchTest {
  private final DashServer server = new DashServer();
  /**
   * The default locale is saved here because one test changes it; stopServer restores it.
   */
  private final Locale locale = Locale.getDefault();
  /** Answers as the stand-in, but oddly by path: /version, /empty (500, no body), /trailing, /rule17. */
  private final HttpServer odd = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);

  /**
   * One handler on "/" serves every path. Port 0 in the field lets the system pick a free port,
   * which oddUrl reads back.
   */
  public OnlineSearchTest() throws Exception {
    odd.createContext("/", exchange -> {
      String path = exchange.getRequestURI().getPath();
      // Each reply starts as the DashServer's real answer to the same request bytes.
      byte[] body = server.answer(exchange.getRequestBody().readAllBytes());
      if (path.equals("/version")) {
        // Byte 1 becomes 24, so the reply's protocol version is no longer 23.
        body[1] = 24;
      } else if (path.equals("/trailing")) {
        // One zero byte is appended after an otherwise valid reply.
        body = Arrays.copyOf(body, body.length + 1);
      } else if (path.equals("/rule17")) {
        // The ride's headsign rule (after the properties entry) becomes a rule 17 with no meta.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
        in.skipBytes(3);
        // The code reads the reply as two leading bytes, then entries each made of one byte, a
        // big-endian 4-byte length and that many bytes. The first entry's length sits at offsets
        // 3–6, so the next entry starts at 7 + length. For example, a length of 10 gives start 17,
        // with the routes message from 22.
        int start = 2 + 5 + in.readInt();
        RouteSearchResponse routes = MessageNano.mergeFrom(new RouteSearchResponse(), Arrays.copyOfRange(body, start + 5, body.length));
        for (SectionList journey : routes.body.body.entries) {
          // In every journey, rule 1 of the first section's second row is replaced by an empty
          // entry of kind 17.
          journey.sections[0].rows[1].config.rules[1] = new RuleEntry();
          journey.sections[0].rows[1].config.rules[1].kind = 17;
        }
        byte[] bytes = MessageNano.toByteArray(routes);
        // The re-encoded message can differ in size, so the reply is rebuilt in three parts. The
        // bytes up to and including the entry's first byte are copied, then the new length is
        // written, then the new message.
        body = ByteBuffer.allocate(start + 5 + bytes.length).put(body, 0, start + 1).putInt(bytes.length).put(bytes).array();
      }
      if (path.equals("/empty")) {
        // A length of -1 sends the 500 status with no response body.
        exchange.sendResponseHeaders(500, -1);
      } else {
        exchange.getResponseHeaders().set("Content-Type", "application/binary");
        // The exact body length is declared before the body is written.
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
      }
      exchange.close();
    });
    odd.start();
  }

  @After
  public void stopServer() {
    server.stop();
    odd.stop(0);
    Locale.setDefault(locale);
  }

  /** The app's place search, with its server address in the settings as given. */
  private static DirectionsRequester placeSearch(String url) {
    return module(url).directionsRequester();
  }

  private static AppModule module(String url) {
    Context context = RuntimeEnvironment.getApplication();
    // commit writes synchronously, so the URL is stored before the module is built from the same
    // context.
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("dash_server_url", url).commit();
    return new AppModule(context);
  }

  private String oddUrl(String path) {
    return "http://127.0.0.1:" + odd.getAddress().getPort() + path;
  }

  /**
   * The loop polls up to 1000 times at 10 ms, about ten seconds. It idles the main looper each
   * time so callbacks posted there can complete the task. get with a zero timeout then throws a
   * TimeoutException if the task is still running, or an ExecutionException carrying its failure.
   */
  private static Object await(RouteTask future) throws Exception {
    for (int i = 0; i < 1000 && !future.isDone(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    return future.get(0, TimeUnit.SECONDS);
  }

  @Test
  public void batchBringsBackPropertiesAndTheNextBatchSendsThem() throws Exception {
    DirectionsRequester search = placeSearch(server.url());
    DashClient client = (DashClient) search.client;
    // The locale is set before the first request, which reports the legal country as GB under
    // Locale.UK.
    Locale.setDefault(Locale.UK);
    await(search.requestDirections("gate"));
    assertTrue(client.cohort.startsWith("cohort-"));
    assertEquals("GB", client.legalCountry);
    String cohort = client.cohort;
    // The second request runs under France, yet both values from the first batch stay unchanged.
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

  @Test
  public void oddRepliesReachTheCallerAsTheirResultCodes() throws Exception {
    // A protocol version other than 23, a 500 with no body, a reply with one byte too many.
    String[][] cases = {{"/version", "PROTOCOL_MISHAP"}, {"/empty", "SERVER_ERROR"}, {"/trailing", "PROTOCOL_MISHAP"}};
    for (String[] c : cases) {
      try {
        await(placeSearch(oddUrl(c[0])).requestDirections("gate"));
        fail(c[0]);
      } catch (ExecutionException e) {
        // The path is the assertion message, so a failure names the case that broke.
        assertEquals(c[0], "Operation returned " + c[1], e.getCause().getMessage());
      }
    }
  }

  @Test
  public void aRideWithARule17WithoutMetaStillGivesItsJourneys() throws Exception {
    List<?> journeys = (List<?>) await(module(oddUrl("/rule17")).directionsClient().buildRequest(
        SearchResult.create("Kashmere Gate", 28667500, 77228200), SearchResult.create("Hauz Khas", 28543300, 77206600)));
    // All three journeys still come back, even though each one's rule was replaced.
    assertEquals(3, journeys.size());
  }
}
