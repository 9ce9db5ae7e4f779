package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;
import com.google.android.apps.geo.briim.gnobu.NewMainActivity;
import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Journeys on the shipped feed (stops and lines: FeedAssetWriter), planned by the planner screen at 08:00. */
@RunWith(RobolectricTestRunner.class)
public class RouteFinderTest {
  private static final int KASHMERE_GATE = 0, RAJIV_CHOWK = 3, MANDI_HOUSE = 5;
  private static final int EIGHT_AM = 8 * 3600;
  private final NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
  private PathSearchFragment planner;

  @Before
  public void openPlannerAtEight() {
    activity.onClear();
    shadowOf(Looper.getMainLooper()).idle();
    planner = (PathSearchFragment) activity.getFragmentManager().findFragmentByTag(PathSearchFragment.TAG);
    planner.clock = eightAm();
  }

  /** A clock standing at 08:00 today. */
  static Clock eightAm() {
    return new Clock() {
      @Override public long currentTimeMillis() {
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
    Sensor a = AppResources.getStops()[from];
    Sensor b = AppResources.getStops()[to];
    List<JourneyItem> items = (List<JourneyItem>) new PathCalculateTask(planner, a.minValue, a.maxValue, b.minValue, b.maxValue).doInBackground(null);
    return items.stream().map(item -> item.pathRoute).collect(Collectors.toList());
  }

  private static void load(Feed feed) {
    TransitDataTest.load(new ByteArrayInputStream(MessageNano.toByteArray(feed)));
  }

  @Test
  public void journeyNeedingOneTransferRidesTheMetroThenTheBus() throws Exception {
    TransitDataTest.loadAsset();
    RoutePlan plan = plan(KASHMERE_GATE, MANDI_HOUSE).get(0);
    Sensor[] stops = AppResources.getStops();
    assertEquals(Arrays.asList(stops[KASHMERE_GATE], stops[RAJIV_CHOWK], stops[MANDI_HOUSE]), plan.route.stops);
    // The metro leaves at 08:00 and reaches Rajiv Chowk at 08:07; the next bus there is at 08:15.
    assertEquals(EIGHT_AM, plan.firstTimes[0]);
    assertEquals(EIGHT_AM + 420, plan.rideTimes[0]);
    assertEquals(EIGHT_AM + 900, plan.firstTimes[1]);
    JourneyItem item = new JourneyItem(plan);
    assertEquals(Arrays.asList("Yellow", "521"),
        ((List<RouteDescription>) item.legs).stream().map(RouteDescription::getName).collect(Collectors.toList()));
    assertEquals(1140, item.duration);
  }

  @Test
  public void itineraryGivesLegsStopsAndNextDepartures() throws Exception {
    TransitDataTest.loadAsset();
    Journey journey = RouteFormatter.buildItinerary(AppResources.createSearchResult(activity, 0, KASHMERE_GATE),
        AppResources.createSearchResult(activity, 0, MANDI_HOUSE), plan(KASHMERE_GATE, MANDI_HOUSE).get(0));
    // From a stop to a stop: no walking legs.
    assertEquals(2, journey.getLegs().size());
    assertLeg(journey.getLegs().get(0), "Yellow", "Central Secretariat",
        Arrays.asList("Kashmere Gate", "Chandni Chowk", "New Delhi", "Rajiv Chowk"), Arrays.asList("08:00", "08:05", "08:10"));
    assertLeg(journey.getLegs().get(1), "521", "India Gate",
        Arrays.asList("Rajiv Chowk", "Mandi House"), Arrays.asList("08:15", "08:15", "08:30"));
    assertEquals(1140, journey.getEstimatedDurationSeconds());
    Parcel parcel = Parcel.obtain();
    journey.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    assertEquals(journey, Journey.CREATOR.createFromParcel(parcel));
  }

  private static void assertLeg(Leg2 leg, String line, String headsign, List<String> stops, List<String> departures) {
    assertEquals(line, leg.getRouteDescriptionWithHeadsign().getRoute().getName());
    assertEquals(headsign, leg.getRouteDescriptionWithHeadsign().getHeadsign());
    assertEquals(stops, leg.getPointsOnRoute().stream().map(Point::getDisplayName).collect(Collectors.toList()));
    SimpleDateFormat clock = new SimpleDateFormat("HH:mm");
    assertEquals(departures, leg.getDepartureTimes().stream().map(t -> clock.format(t.toDate())).collect(Collectors.toList()));
  }

  @Test
  public void earliestTripIsTakenWhateverOrderTheLineListsThem() {
    Feed feed = new FeedAssetWriter().build();
    // The metro's last trips (23:00) listed before its trips every 5 minutes.
    int[] trips = feed.spans[0].pointIndices;
    feed.spans[0].pointIndices = new int[] {trips[5], trips[4], trips[3], trips[2], trips[1], trips[0]};
    load(feed);
    assertEquals(EIGHT_AM, plan(KASHMERE_GATE, MANDI_HOUSE).get(0).firstTimes[0]);
  }

  @Test
  public void stopsWithNoConnectionGiveNoJourney() {
    Feed feed = new FeedAssetWriter().build();
    // No bus can be boarded at a metro station: the metro and the buses no longer meet.
    feed.bounds[3].precision = feed.bounds[4].precision = feed.bounds[0].precision;
    load(feed);
    assertTrue(plan(KASHMERE_GATE, MANDI_HOUSE).isEmpty());
  }
}
