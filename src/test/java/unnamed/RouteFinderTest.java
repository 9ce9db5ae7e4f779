package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.android.apps.geo.briim.gnobu.NewMainActivity;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Journey rules on changed copies of the shipped feed (stops and lines: FeedAssetWriter), planned by the planner screen at 08:00. */
@RunWith(RobolectricTestRunner.class)
public class RouteFinderTest {
  /**
   * Indices into AppResources.getStops().
   */
  private static final int KASHMERE_GATE = 0, MANDI_HOUSE = 5;
  /**
   * Seconds after midnight: 8 × 3600 = 28800.
   */
  private static final int EIGHT_AM = 8 * 3600;
  private final NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
  private PathSearchFragment planner;

  /** The app's next start reads the shipped feed again, as a new process would. */
  @After
  public void dropTheChangedFeed() {
    // feedTask is static, so a changed feed would otherwise stay loaded for the tests that follow.
    AppResources.feedTask = null;
  }

  @Before
  public void openPlannerAtEight() {
    activity.showPathSearch();
    shadowOf(Looper.getMainLooper()).idle();
    planner = (PathSearchFragment) activity.getFragmentManager().findFragmentByTag(PathSearchFragment.TAG);
    // Fixed clock, so plans start at 08:00 whenever the test runs.
    planner.clock = eightAm();
  }

  /** A clock standing at 08:00 today. */
  static Clock eightAm() {
    return new Clock() {
      @Override public long currentTimeMillis() {
        // Default time zone; MILLISECOND is left as now's, so the time is 08:00:00 plus up to 999
        // ms.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 8);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        return today.getTimeInMillis();
      }
    };
  }

  /** The plans PathCalculateTask finds from one stop's place to another's. */
  private List<RoutePlan> plan(int from, int to) {
    Stop a = AppResources.getStops()[from];
    Stop b = AppResources.getStops()[to];
    // doInBackground runs on the test thread; no AsyncTask is started.
    List<JourneyItem> items = (List<JourneyItem>) new PathCalculateTask(planner, a.latE6, a.lngE6, b.latE6, b.lngE6).doInBackground(null);
    return items.stream().map(item -> item.pathRoute).collect(Collectors.toList());
  }

  @Test
  public void earliestTripIsTakenWhateverOrderTheLineListsThem() {
    Feed feed = new FeedAssetWriter().build();
    // The metro's last trips (23:00) listed before its trips every 5 minutes.
    int[] trips = feed.spans[0].pointIndices;
    feed.spans[0].pointIndices = new int[] {trips[5], trips[4], trips[3], trips[2], trips[1], trips[0]};
    TransitDataTest.load(feed);
    // firstTimes are seconds after midnight, so 28800 is the 08:00 trip, not the 23:00 one listed
    // first.
    assertEquals(EIGHT_AM, plan(KASHMERE_GATE, MANDI_HOUSE).get(0).firstTimes[0]);
  }

  @Test
  public void stopsWithNoConnectionGiveNoJourney() {
    Feed feed = new FeedAssetWriter().build();
    // No bus can be boarded at a metro station: the metro and the buses no longer meet.
    feed.bounds[3].routesIndex = feed.bounds[4].routesIndex = feed.bounds[0].routesIndex;
    TransitDataTest.load(feed);
    assertTrue(plan(KASHMERE_GATE, MANDI_HOUSE).isEmpty());
  }
}
