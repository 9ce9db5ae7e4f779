package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.zip.GZIPOutputStream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransitDataTest {

  /** Loads as NewMainActivity does: a ConfigLoadTask in AppResources.feedTask on its own thread. */
  static TransitData load(InputStream stream) {
    // Run on a new thread as the app does, not on the test thread.
    AppResources.feedTask = new FutureTask<>(new ConfigLoadTask(stream));
    new Thread(AppResources.feedTask).start();
    return AppResources.getTransitData();
  }

  /** Loads a changed feed, gzipped as the shipped asset is. */
  static TransitData load(Feed feed) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
      // The feed's protobuf bytes, gzipped.
      out.write(MessageNano.toByteArray(feed));
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    return load(new ByteArrayInputStream(bytes.toByteArray()));
  }

  static TransitData loadAsset() throws Exception {
    // 2 is AssetManager.ACCESS_STREAMING.
    return load(RuntimeEnvironment.getApplication().getAssets().open("gtfs_transit_gz", 2));
  }

  /** The app's next start reads the shipped feed again, as a new process would. */
  @After
  public void dropTheChangedFeed() {
    // feedTask is static, so a changed feed would otherwise stay loaded for later tests.
    AppResources.feedTask = null;
  }

  @Test
  public void shippedFeedLoadsIntoTheTables() throws Exception {
    TransitData data = loadAsset();
    TransitGraph graph = data.transit;
    assertEquals("Rajiv Chowk", graph.strings[graph.nodes[3].nameIndex]);
    assertEquals("Yellow", graph.strings[graph.styles[0].color]);
    assertEquals(Arrays.asList(1, 3), data.modes);
    // Trips listed by first departure: the third, at 06:00, repeats.
    RouteRecord repeated = graph.trips[graph.styles[0].pointIndices[2]];
    // 21600 s after midnight is 06:00.
    assertEquals(21600, repeated.startTime);
    assertEquals(2, repeated.repeats.length);
    // Both India Gate stops under one name, 8 names in all.
    assertEquals(8, data.stopIds.length);
    // Maps a name index to the stop indices sharing it.
    assertArrayEquals(new int[] {6, 7}, (int[]) data.stopNames.get(graph.nodes[6].nameIndex));
    assertTrue(data.transferIndex.isEmpty());
  }

  @Test
  public void feedPastAGraphLimitIsRefused() {
    Feed feed = new FeedAssetWriter().build();
    // Nine patterns on a line: variants 0 to 3 in two directions are the most.
    feed.spans[0].pointValues = new int[9];
    RuntimeException e = assertThrows(RuntimeException.class,
        () -> load(feed));
    // The loader's AssertionError arrives two wrappings deep.
    assertTrue(e.getCause().getCause() instanceof AssertionError);
  }

  @Test
  public void endpointStopsAreTheNearestFirst() throws Exception {
    Stop[] stops = loadAsset().transit.nodes;
    // 250 m from Rajiv Chowk, 900 m from New Delhi, 1.7 km from Mandi House.
    assertEquals(Arrays.asList(stops[3], stops[2], stops[5]),
        AppResources.getEndpointStops(28635000, 77220000, 3));
  }
}
