package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Before
  public void loadShippedFeed() throws Exception {
    TransitDataTest.loadAsset();
  }

  /** SearchTextWatcher's stop and place search, stops of one name within 100 m taken as one. */
  private List<SearchResult> find(String query) {
    TransitData data = AppResources.getTransitData();
    RouteIndex index = data.routeTable;
    Collection<Integer>[] found = index.pipeline.search(query);
    StopFilter filter = new StopFilter(AppResources.getPatterns(), AppResources.getStops(), 100);
    List results = new ArrayList();
    for (int name : found[0]) {
      int[] stops = (int[]) data.stopNames.get(data.stopIds[name]);
      for (ArrayList zone : (Collection<ArrayList>) RouteIndex.groupByZone(stops).values()) {
        for (int stop : filter.deduplicate(zone)) {
          results.add(AppResources.createSearchResult(context, 0, stop));
        }
      }
    }
    for (int type = 1; type <= 3; type++) {
      for (int i : found[type]) {
        int entry = ((StringLookup) index.providers.get(type)).getIndex(i);
        results.add(AppResources.createSearchResult(context, type, entry));
      }
    }
    return new ArrayList(index.labeler.rankByQuery(results, query));
  }

  @Test
  public void partOfAStopNameFindsThatStopFirstWhateverItsCase() {
    for (String query : new String[] {"market", "MARKET"}) {
      List<SearchResult> results = find(query);
      // The bus stop Khan Market comes before the point Janpath Market.
      assertEquals(2, results.size());
      SearchResult stop = results.get(0);
      assertEquals(0, stop.getType());
      assertEquals(8, stop.getDataFeedIndex());
      assertEquals("Khan Market", stop.getName());
      assertEquals("Bus", stop.getSubtext());
      assertEquals(3, results.get(1).getType());
    }
  }

  @Test
  public void poiAndAddressAreFoundByName() {
    SearchResult poi = find("red fort").get(0);
    assertEquals(1, poi.getType());
    assertEquals("Red Fort", poi.getName());
    assertEquals(28656100, poi.getLatE6());
    // The address named exactly so ranks before the point whose name only starts so, in capitals too.
    List<SearchResult> results = find("JANPATH");
    assertEquals(2, results.get(0).getType());
    assertEquals("Janpath", results.get(0).getName());
    assertEquals("Janpath Market", results.get(1).getName());
  }

  @Test
  public void lineIsFoundByItsShortName() {
    List<SearchResult> lines = new ArrayList(AppResources.getTransitData().searcher.findStops(context, "521"));
    assertEquals(1, lines.size());
    assertEquals(4, lines.get(0).getType());
    assertEquals(1, lines.get(0).getDataFeedIndex());
    assertEquals("521 - Rajiv Chowk - India Gate", lines.get(0).getName());
  }

  @Test
  public void queryMatchingNothingGivesNoResult() {
    assertTrue(find("zzz").isEmpty());
    assertTrue(AppResources.getTransitData().searcher.findStops(context, "zzz").isEmpty());
  }

  @Test
  public void stopsSharingANameComeOutOnce() {
    List<SearchResult> results = find("india gate");
    assertEquals(1, results.size());
    assertEquals("India Gate", results.get(0).getName());
  }
}
