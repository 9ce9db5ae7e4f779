/*
 * Drives the endpoint search dialog of a NewMainActivity set up fresh for each test. open shows
 * the dialog through showSearchDialog and finds it by tag, and find types a query and reads back
 * the results adapter. The online case points dash_server_url at a DashServer and waits for the
 * dialog's search task. Results are checked by type code, feed index, name and subtext, in listed
 * order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;
import com.google.android.apps.geo.briim.gnobu.NewMainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What the endpoint search dialog (SearchTextWatcher) lists on the shipped feed. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
  private final NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
  private SearchDialog dialog;

  /** Opens the dialog for a search type: 0 stops and places, 1 lines. */
  private void open(int searchType) {
    activity.showSearchDialog(PathSearchFragment.TAG, 2, "To", "", searchType, false);
    // The dialog fragment is added by a transaction that runs on the main looper, so it cannot be
    // found by tag until the looper is idled.
    shadowOf(Looper.getMainLooper()).idle();
    dialog = (SearchDialog) activity.getFragmentManager().findFragmentByTag(SearchDialog.TAG);
  }

  /** Types the query and returns the listed results. */
  private List<SearchResult> find(String query) {
    // Results are read right after setText with no looper idle, so offline matches must be listed
    // during the text-change callback itself.
    dialog.searchEditText.setText(query);
    // The list carries header or footer views, so its adapter is a HeaderViewListAdapter; the
    // wrapped adapter holds only the results.
    ListAdapter adapter = ((HeaderViewListAdapter) dialog.resultsList.getAdapter()).getWrappedAdapter();
    List<SearchResult> results = new ArrayList<>();
    for (int i = 0; i < adapter.getCount(); i++) {
      results.add((SearchResult) adapter.getItem(i));
    }
    return results;
  }

  @Test
  public void partOfAStopNameFindsThatStopFirstWhateverItsCase() {
    open(0);
    // The query is upper case while the stop is named "Khan Market", so matching ignores case.
    List<SearchResult> results = find("MARKET");
    // The bus stop Khan Market comes before the point Janpath Market.
    assertEquals(2, results.size());
    SearchResult stop = results.get(0);
    assertEquals(0, stop.getType());
    assertEquals(8, stop.getDataFeedIndex());
    assertEquals("Khan Market", stop.getName());
    assertEquals("Bus", stop.getSubtext());
    assertEquals(3, results.get(1).getType());
  }

  @Test
  public void poiAndAddressAreFoundByName() {
    open(0);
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
    open(1);
    List<SearchResult> lines = find("521");
    assertEquals(1, lines.size());
    assertEquals(4, lines.get(0).getType());
    assertEquals(1, lines.get(0).getDataFeedIndex());
    assertEquals("521 - Rajiv Chowk - India Gate", lines.get(0).getName());
  }

  @Test
  public void queryMatchingNothingOffersTheOnlineSearch() {
    open(0);
    assertTrue(find("zzz").isEmpty());
    // With nothing found offline, the moreResults view offers the online search with a message
    // naming the query.
    View more = dialog.getView().findViewById(ViewIds.moreResults);
    assertEquals(View.VISIBLE, more.getVisibility());
    assertEquals("No offline results for zzz",
        ((TextView) more.findViewById(ResourceIds.moreResultsMessage)).getText().toString());
  }

  @Test
  public void moreResultsListsThePlacesTheServerFinds() throws Exception {
    DashServer server = new DashServer();
    try {
      PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("dash_server_url", server.url()).commit();
      open(0);
      assertTrue(find("temple").isEmpty());
      dialog.getView().findViewById(ViewIds.moreResults).findViewById(ResourceIds.moreResultsAction).performClick();
      // Polls up to 1000 times at 10 ms each, about ten seconds, until searchTask is cleared. The
      // main looper is idled each time so the task's result can be delivered. On timeout, the
      // checks run on whatever is listed.
      for (int i = 0; i < 1000 && dialog.searchTask != null; i++) {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
      }
      ListAdapter adapter = ((HeaderViewListAdapter) dialog.resultsList.getAdapter()).getWrappedAdapter();
      List<String> names = new ArrayList<>();
      for (int i = 0; i < adapter.getCount(); i++) {
        names.add(((SearchResult) adapter.getItem(i)).getName());
      }
      // The server's Golden Temple lies outside the region.
      assertEquals(List.of("Akshardham Temple", "Lotus Temple"), names);
      // Online results get no "more results" footer.
      assertEquals(0, dialog.resultsList.getFooterViewsCount());
    } finally {
      // The server is stopped even when an assertion fails, freeing its port.
      server.stop();
    }
  }

  @Test
  public void stopsSharingANameComeOutOnce() {
    open(0);
    // Stops sharing this name yield a single listed result.
    List<SearchResult> results = find("india gate");
    assertEquals(1, results.size());
    assertEquals("India Gate", results.get(0).getName());
  }
}
