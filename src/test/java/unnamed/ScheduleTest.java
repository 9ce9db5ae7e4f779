package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.apps.geo.briim.gnobu.NewMainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Timetables on the shipped feed (stops and lines: FeedAssetWriter), opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
  private NewMainActivity start() {
    // PageLoadTask fills the grid at once instead of on a pool thread.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    return Robolectric.buildActivity(NewMainActivity.class).setup().get();
  }

  /** The timetable on screen: row r is a stop's name, then its times in the first three columns. */
  private static String[][] grid(NewMainActivity activity) {
    shadowOf(Looper.getMainLooper()).idle();
    RouteMapFragment screen = (RouteMapFragment) activity.getFragmentManager().findFragmentByTag(RouteMapFragment.TAG);
    ViewGroup view = screen.recyclerView;
    String[][] rows = new String[screen.presenter.getRouteData().primary.size()][4];
    for (int i = 0; i < view.getChildCount(); i++) {
      View child = view.getChildAt(i);
      int position = ((hl) child.getLayoutParams()).position;
      if (position / rows.length < 4) {
        TextView text = (TextView) (child instanceof TextView ? child : ((ViewGroup) child).getChildAt(0));
        rows[position % rows.length][position / rows.length] = text.getText().toString();
      }
    }
    return rows;
  }

  @Test
  public void lineTimetableListsItsStopsAndDeparturesInBothDirections() {
    NewMainActivity activity = start();
    activity.onStatusChanged(0);
    String[][] rows = grid(activity);
    // The first trip leaves at 05:30, the frequency trips every 5 minutes from 06:00.
    assertEquals(Arrays.asList("Kashmere Gate", "5:30am", "6:00am", "6:05am"), Arrays.asList(rows[0]));
    assertEquals(Arrays.asList("Chandni Chowk", "5:32am", "6:02am", "6:07am"), Arrays.asList(rows[1]));
    assertEquals("Central Secretariat", rows[4][0]);
    // The direction button turns the line round.
    activity.findViewById(ResourceIds.timetableDirection).performClick();
    rows = grid(activity);
    assertEquals(Arrays.asList("Central Secretariat", "5:30am", "6:00am", "6:05am"), Arrays.asList(rows[0]));
    assertEquals("Kashmere Gate", rows[4][0]);
  }

  @Test
  public void linesScreenGroupsLinesByModeAndOpensATappedLinesTimetable() {
    NewMainActivity activity = start();
    activity.onDismiss();
    shadowOf(Looper.getMainLooper()).idle();
    ExpandableListView list = (ExpandableListView) activity.findViewById(android.R.id.list);
    ExpandableListAdapter lines = list.getExpandableListAdapter();
    assertEquals(Arrays.asList("Metro", "Bus"), Arrays.asList(
        RouteFormatter.getRouteTypeName(activity, (Integer) lines.getGroup(0)),
        RouteFormatter.getRouteTypeName(activity, (Integer) lines.getGroup(1))));
    assertEquals(2, lines.getChildrenCount(1));
    // Metro, Yellow, Bus, 521: the fourth row is the 521.
    shadowOf(list).populateItems();
    shadowOf(list).performItemClick(3);
    assertEquals("Rajiv Chowk", grid(activity)[0][0]);
  }

  @Test
  public void journeyTimetableFollowsItsLegsAndTheNextJourneys() {
    NewMainActivity activity = start();
    Sensor from = AppResources.getStops()[0];
    Sensor to = AppResources.getStops()[5];
    Collection routes = RouteFinder.selectBestRoutes(RouteFinder.planRoutes(
        AppResources.getEndpointStops(from.minValue, from.maxValue, 1),
        AppResources.getEndpointStops(to.minValue, to.maxValue, 1), () -> false),
        from.minValue, from.maxValue, to.minValue, to.maxValue);
    activity.onPathRequested(new ArrayList<RoutePlan>(RouteFinder.filterItineraries(routes, 8 * 3600)).get(0));
    String[][] rows = grid(activity);
    // Metro from Kashmere Gate to Rajiv Chowk, then the 08:15 bus to Mandi House; the next journey
    // takes the 08:05 metro and the same bus.
    assertEquals(5, rows.length);
    assertEquals(Arrays.asList("Kashmere Gate", "8:00am", "8:05am"), Arrays.asList(rows[0]).subList(0, 3));
    assertEquals(Arrays.asList("New Delhi", "8:04am", "8:09am"), Arrays.asList(rows[2]).subList(0, 3));
    assertEquals(Arrays.asList("Rajiv Chowk", "8:15am", "8:15am"), Arrays.asList(rows[3]).subList(0, 3));
    assertEquals(Arrays.asList("Mandi House", "8:19am", "8:19am"), Arrays.asList(rows[4]).subList(0, 3));
  }
}
