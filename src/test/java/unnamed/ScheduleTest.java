package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.apps.geo.briim.gnobu.NewMainActivity;
import com.google.android.apps.geo.briim.gnobu.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Timetables on the shipped feed (stops and lines: FeedAssetWriter), opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
  /** The timetable on screen: row r is a stop's name, then its times in the first three columns. */
  static String[][] grid(NewMainActivity activity) {
    shadowOf(Looper.getMainLooper()).idle();
    RouteMapFragment screen = (RouteMapFragment) activity.getFragmentManager().findFragmentByTag(RouteMapFragment.TAG);
    ViewGroup view = screen.recyclerView;
    // One row per stop, four columns: the name and three times.
    String[][] rows = new String[screen.presenter.getRouteData().primary.size()][4];
    for (int i = 0; i < view.getChildCount(); i++) {
      View child = view.getChildAt(i);
      // Positions run down columns: column = position / rows, row = position % rows; with 5 stops
      // position 7 is row 2, column 1.
      int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).position;
      // Only the first four columns are kept; later times are dropped.
      if (position / rows.length < 4) {
        // A cell may be the TextView itself or a group with it as first child.
        TextView text = (TextView) (child instanceof TextView ? child : ((ViewGroup) child).getChildAt(0));
        rows[position % rows.length][position / rows.length] = text.getText().toString();
      }
    }
    return rows;
  }

  @Test
  public void linesScreenGroupsLinesByModeAndOpensALinesTimetableInBothDirections() {
    // PageLoadTask fills the grid at once instead of on a pool thread.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
    // The third action button opens the lines screen.
    activity.findViewById(R.id.thirdActionButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ExpandableListView list = (ExpandableListView) activity.findViewById(android.R.id.list);
    ExpandableListAdapter lines = list.getExpandableListAdapter();
    assertEquals(Arrays.asList("Metro", "Bus"), Arrays.asList(
        RouteFormatter.getRouteTypeName(activity, (Integer) lines.getGroup(0)),
        RouteFormatter.getRouteTypeName(activity, (Integer) lines.getGroup(1))));
    // Group 1, Bus, holds two lines.
    assertEquals(2, lines.getChildrenCount(1));
    // Metro, Yellow, Bus, 521: the second row is the Yellow line.
    shadowOf(list).populateItems();
    shadowOf(list).performItemClick(1);
    String[][] rows = grid(activity);
    // The first trip leaves at 05:30, the frequency trips every 5 minutes from 06:00.
    assertEquals(Arrays.asList("Kashmere Gate", "5:30am", "6:00am", "6:05am"), Arrays.asList(rows[0]));
    assertEquals(Arrays.asList("Chandni Chowk", "5:32am", "6:02am", "6:07am"), Arrays.asList(rows[1]));
    assertEquals("Central Secretariat", rows[4][0]);
    // The direction button turns the line round.
    activity.findViewById(R.id.timetable_direction).performClick();
    // grid idles the main looper first, so the turned timetable is laid out.
    rows = grid(activity);
    assertEquals(Arrays.asList("Central Secretariat", "5:30am", "6:00am", "6:05am"), Arrays.asList(rows[0]));
    assertEquals("Kashmere Gate", rows[4][0]);
  }
}
