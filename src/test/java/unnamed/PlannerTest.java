package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.google.android.apps.geo.briim.gnobu.NewMainActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Planning a trip in the app: endpoints searched and picked, journeys listed, one opened. */
@RunWith(RobolectricTestRunner.class)
public class PlannerTest {
  private final NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();

  private void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Taps an endpoint row, types the query and picks the first result in the search dialog. */
  private void pick(int row, String query) {
    activity.findViewById(row).performClick();
    idle();
    SearchDialog dialog = (SearchDialog) activity.getFragmentManager().findFragmentByTag(SearchDialog.TAG);
    ((EditText) dialog.getDialog().findViewById(ViewIds.searchText)).setText(query);
    ListView results = (ListView) dialog.getDialog().findViewById(ViewIds.resultsList);
    results.performItemClick(null, 1, 1);
    idle();
  }

  private static List<String> texts(View row, int... ids) {
    List<String> texts = new ArrayList<>();
    for (int id : ids) {
      View view = row.findViewById(id);
      texts.add(view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : null);
    }
    return texts;
  }

  @Test
  public void journeyBetweenTwoSearchedStopsOpensItsStopList() throws Exception {
    activity.findViewById(ResourceIds.firstActionButton).performClick();
    idle();
    PathSearchFragment planner = (PathSearchFragment) activity.getFragmentManager().findFragmentByTag(PathSearchFragment.TAG);
    planner.clock = RouteFinderTest.eightAm();
    pick(ResourceIds.fromRow, "kashmere");
    pick(ResourceIds.toRow, "mandi");
    assertEquals("Kashmere Gate", planner.fromText.getText().toString());
    assertEquals("Mandi House", planner.toText.getText().toString());
    for (int i = 0; planner.calcTask != null && i < 1000; i++) {
      Thread.sleep(10);
      idle();
    }
    ListView journeys = (ListView) planner.getView().findViewById(ResourceIds.resultsList);
    View first = journeys.getAdapter().getView(1, null, journeys);
    // The metro at 08:00, then the bus at 08:15: 19 minutes.
    assertEquals(Arrays.asList("19 min", "8:00 AM"), texts(first, ResourceIds.durationText, ResourceIds.transportText));

    journeys.performItemClick(first, 1, 1);
    idle();
    PathDetailsFragment details = (PathDetailsFragment) activity.getFragmentManager().findFragmentByTag(PathDetailsFragment.TAG);
    ListView stops = (ListView) details.getView().findViewById(ResourceIds.stopListId);
    List<List<String>> rows = new ArrayList<>();
    for (int i = 0; i < stops.getAdapter().getCount(); i++) {
      rows.add(texts(stops.getAdapter().getView(i, null, stops), ViewIds.stopTitle, ViewIds.stopSubtitle));
    }
    // Each leg's first stop lists its next departures.
    assertEquals(Arrays.asList(Arrays.asList("Kashmere Gate", "8:00 8:05 8:10"), Arrays.asList("Chandni Chowk", null),
        Arrays.asList("New Delhi", null), Arrays.asList("Rajiv Chowk", "8:15 8:30"), Arrays.asList("Mandi House", null)), rows);
  }
}
