package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Timetable grids on the shipped feed (stops and lines: FeedAssetWriter). */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  /** Fills a grid from the presenter's data as the timetable screen does, lays it out, and reads each shown row. */
  private String[][] grid(RoutePresenter presenter) {
    RouteData data = presenter.getRouteData();
    RecyclerView view = new RecyclerView(activity);
    activity.setContentView(view);
    view.a(new StickyGridLayoutManager(data.primary.size(), data.secondary.size(),
        activity.getResources().getDimensionPixelSize(AppResources.CELL_PADDING)));
    view.setAdapter(new ScheduleAdapter(activity, data.primary, data.secondary, data.extra, presenter.isCompact()));
    view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 400, 400);
    // Row r: the stop's name, then its times in the columns shown.
    String[][] rows = new String[data.primary.size()][4];
    for (int i = 0; i < view.getChildCount(); i++) {
      View child = view.getChildAt(i);
      int position = ((hl) child.getLayoutParams()).position;
      int column = position / rows.length;
      if (column < 4) {
        TextView text = (TextView) (child instanceof TextView ? child : ((ViewGroup) child).getChildAt(0));
        rows[position % rows.length][column] = text.getText().toString();
      }
    }
    return rows;
  }

  @Test
  public void lineTimetableListsItsStopsAndDeparturesInBothDirections() throws Exception {
    TransitDataTest.loadAsset();
    StopOptionsItem line = new StopOptionsItem(activity, AppResources.getRoutes()[0], 0, RouteDirection.FORWARD, null);
    String[][] rows = grid(line);
    // The first trip leaves at 05:30, the frequency trips every 5 minutes from 06:00.
    assertEquals(Arrays.asList("Kashmere Gate", "5:30am", "6:00am", "6:05am"), Arrays.asList(rows[0]));
    assertEquals(Arrays.asList("Chandni Chowk", "5:32am", "6:02am", "6:07am"), Arrays.asList(rows[1]));
    assertEquals("Central Secretariat", rows[4][0]);
    // The direction button turns the line round.
    line.clear();
    rows = grid(line);
    assertEquals(Arrays.asList("Central Secretariat", "5:30am", "6:00am", "6:05am"), Arrays.asList(rows[0]));
    assertEquals("Kashmere Gate", rows[4][0]);
  }

  @Test
  public void journeyTimetableFollowsItsLegsAndTheNextJourneys() throws Exception {
    TransitDataTest.loadAsset();
    Sensor from = AppResources.getStops()[0];
    Sensor to = AppResources.getStops()[5];
    Collection routes = RouteFinder.selectBestRoutes(RouteFinder.planRoutes(
        AppResources.getEndpointStops(from.minValue, from.maxValue, 1),
        AppResources.getEndpointStops(to.minValue, to.maxValue, 1), () -> false),
        from.minValue, from.maxValue, to.minValue, to.maxValue);
    RoutePlan plan = new ArrayList<RoutePlan>(RouteFinder.filterItineraries(routes, 8 * 3600)).get(0);
    String[][] rows = grid(new RouteDataSource(plan));
    // Metro from Kashmere Gate to Rajiv Chowk, then the 08:15 bus to Mandi House; the next journey
    // takes the 08:05 metro and the same bus.
    assertEquals(5, rows.length);
    assertEquals(Arrays.asList("Kashmere Gate", "8:00am", "8:05am"), Arrays.asList(rows[0]).subList(0, 3));
    assertEquals(Arrays.asList("New Delhi", "8:04am", "8:09am"), Arrays.asList(rows[2]).subList(0, 3));
    assertEquals(Arrays.asList("Rajiv Chowk", "8:15am", "8:15am"), Arrays.asList(rows[3]).subList(0, 3));
    assertEquals(Arrays.asList("Mandi House", "8:19am", "8:19am"), Arrays.asList(rows[4]).subList(0, 3));
  }
}
