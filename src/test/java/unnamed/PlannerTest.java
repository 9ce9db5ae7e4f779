package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.google.android.apps.geo.briim.gnobu.ConnectingLineView;
import com.google.android.apps.geo.briim.gnobu.NewMainActivity;
import com.google.android.apps.geo.briim.gnobu.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Planning a trip in the app at 08:00: endpoints searched and picked, journeys listed, one opened. */
@RunWith(RobolectricTestRunner.class)
public class PlannerTest {
  private ActivityController<NewMainActivity> controller;
  private NewMainActivity activity;

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Taps an endpoint row, types the query and picks the first result in the search dialog. */
  private void pick(int row, String query) {
    activity.findViewById(row).performClick();
    idle();
    // The result at list position 1 is the one picked.
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.searchText)).setText(query);
    ((ListView) dialog.findViewById(R.id.resultsList)).performItemClick(null, 1, 1);
    idle();
  }

  /** Starts the app, plans from one stop to another on the planner and returns the journeys shown. */
  private ListView plan(String from, String to) throws Exception {
    controller = Robolectric.buildActivity(NewMainActivity.class).setup();
    activity = controller.get();
    activity.findViewById(R.id.firstActionButton).performClick();
    idle();
    ((PathSearchFragment) activity.getFragmentManager().findFragmentByTag(PathSearchFragment.TAG)).clock =
        RouteFinderTest.eightAm();
    // The clock is replaced before both endpoints are set, so the search runs at 08:00.
    pick(R.id.fromRow, from);
    pick(R.id.toRow, to);
    waitForResults();
    return (ListView) activity.findViewById(R.id.resultsList);
  }

  private void waitForResults() throws Exception {
    // Waits while the status view shows, for at most about 10 s, and goes on without failing.
    for (int i = 0; i < 1000 && activity.findViewById(R.id.status).getVisibility() == View.VISIBLE; i++) {
      Thread.sleep(10);
      idle();
    }
  }

  private static List<String> texts(View row, int... ids) {
    List<String> texts = new ArrayList<>();
    for (int id : ids) {
      View view = row.findViewById(id);
      // Views not visible give null, so expected rows use null for hidden fields.
      texts.add(view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : null);
    }
    return texts;
  }

  /** Opens a listed journey; returns its details' stop rows: title, line, departures. */
  private List<List<String>> open(ListView journeys, View journey) {
    journeys.performItemClick(journey, 1, 1);
    idle();
    ListView stops = (ListView) activity.findViewById(R.id.stopListId);
    List<List<String>> rows = new ArrayList<>();
    for (int i = 0; i < stops.getAdapter().getCount(); i++) {
      rows.add(texts(stops.getAdapter().getView(i, null, stops), R.id.stopTitle, R.id.routeLabel, R.id.stopSubtitle));
    }
    return rows;
  }

  @Test
  public void journeyBetweenTwoSearchedStopsOpensItsStopsAndItsTimetable() throws Exception {
    ListView journeys = plan("kashmere", "mandi");
    View first = journeys.getAdapter().getView(1, null, journeys);
    // The metro at 08:00, then the bus at 08:15: 19 minutes.
    assertEquals(Arrays.asList("19 min", "8:00 AM"), texts(first, R.id.durationText, R.id.transportText));

    // The metro reaches Rajiv Chowk 420 s after 08:00, at 08:07. Bus 521 runs every 15 min from
    // 06:30, so the next one leaves at 08:15 and reaches Mandi House 240 s later, at 08:19.
    List<List<String>> rows = open(journeys, first);
    // Each leg's first stop lists its next departures.
    assertEquals(Arrays.asList(Arrays.asList("Kashmere Gate", " Yellow  Central Secretariat", "8:00 8:05 8:10"),
        Arrays.asList("Chandni Chowk", null, null), Arrays.asList("New Delhi", null, null),
        Arrays.asList("Rajiv Chowk", " 521  India Gate", "8:15 8:30"), Arrays.asList("Mandi House", null, null)), rows);
    // A middle stop's line meets its marker: the upper segment ends where the marker, centred on
    // the stop's name, starts, and the lower one begins where it ends.
    ListView stopList = (ListView) activity.findViewById(R.id.stopListId);
    View middle = stopList.getAdapter().getView(1, null, stopList);
    // Exact width 480 and free height. The layout gives the name view real top and bottom values.
    middle.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
    middle.layout(0, 0, 480, middle.getMeasuredHeight());
    ConnectingLineView line = (ConnectingLineView) middle.findViewById(R.id.connectingLine);
    Canvas canvas = new Canvas(Bitmap.createBitmap(480, middle.getHeight(), Bitmap.Config.ARGB_8888));
    line.draw(canvas);
    View name = middle.findViewById(R.id.stopTitle);
    // Example: name top 10, bottom 40, lineWidth 6 gives (10 + 40 - 6) / 2 = 22.
    float markerTop = Math.round((name.getTop() + name.getBottom() - line.lineWidth) / 2f);
    // Rect 0 is the upper segment and rect 1 the lower.
    assertEquals(markerTop, shadowOf(canvas).getDrawnRect(0).bottom, 0f);
    assertEquals(markerTop + line.lineWidth, shadowOf(canvas).getDrawnRect(1).top, 0f);

    // Tapping the first stop with departures; PageLoadTask fills the timetable at once.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    // AsyncTasks now run on the calling thread, so the grid is filled when the click returns.
    ListView stops = (ListView) activity.findViewById(R.id.stopListId);
    stops.performItemClick(null, 0, 0);
    String[][] grid = ScheduleTest.grid(activity);
    // The metro from Kashmere Gate, then the 08:15 bus to Mandi House; the next journey takes the
    // 08:05 metro and the same bus.
    assertEquals(Arrays.asList("Kashmere Gate", "8:00am", "8:05am"), Arrays.asList(grid[0]).subList(0, 3));
    // 120 + 150 = 270 s after 08:00 is 08:04:30, shown as 8:04am.
    assertEquals(Arrays.asList("New Delhi", "8:04am", "8:09am"), Arrays.asList(grid[2]).subList(0, 3));
    // Both journeys take the same 08:15 bus, so the column repeats.
    assertEquals(Arrays.asList("Rajiv Chowk", "8:15am", "8:15am"), Arrays.asList(grid[3]).subList(0, 3));
    assertEquals(Arrays.asList("Mandi House", "8:19am", "8:19am"), Arrays.asList(grid[4]).subList(0, 3));
  }

  @Test
  public void noJourneyOfflineIsSearchedOnlineAndTheServersJourneyOpens() throws Exception {
    DashServer server = new DashServer();
    try {
      PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
          .putString("dash_server_url", server.url()).commit();
      ListView journeys = plan("kashmere", "chandni");
      View none = activity.findViewById(R.id.noResultsView);
      assertEquals(Arrays.asList("No trips found offline.", "Search online"),
          texts(none, R.id.moreResultsMessage, R.id.moreResultsAction));

      none.findViewById(R.id.moreResultsAction).performClick();
      waitForResults();
      View first = journeys.getAdapter().getView(1, null, journeys);
      assertEquals(" Yellow ", ((TextView) ((ViewGroup) first.findViewById(R.id.legsFlow)).getChildAt(0)).getText().toString());
      List<List<String>> rows = open(journeys, first);
      assertEquals(Arrays.asList("Kashmere Gate", " Yellow  Hauz Khas"), rows.get(2).subList(0, 2));
      assertEquals("Chandni Chowk", rows.get(3).get(0));
    } finally {
      server.stop();
    }
  }

  @Test
  public void leavingTheAppWhileSearchingOnlineShowsNoError() throws Exception {
    DashServer server = new DashServer();
    try {
      PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
          .putString("dash_server_url", server.url()).commit();
      plan("kashmere", "chandni");
      activity.findViewById(R.id.moreResultsAction).performClick();
      // The planner pauses before the server's answer is handed over, which cancels the search.
      controller.pause();
      idle();
      assertNull(activity.getFragmentManager().findFragmentByTag("ErrorDialog"));
    } finally {
      server.stop();
    }
  }
}
