/*
 * Turns route data from the AppResources tables into display names, descriptions and Journey
 * objects. Names come from the shared strings table, indexed by RenderStyle fields. Stop
 * sequences, times and offsets come from the patterns table, through a RouteRecord's stopsIndex,
 * timesIndex and offsetsIndex. buildItinerary is the main path: it gathers up to three plans,
 * converts per-segment departures with toTime, maps each segment's stops with getTripStops, adds
 * walking legs at either end and sets the duration from getJourneyDuration. All methods are
 * static.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public final class RouteFormatter {

  private static final Integer ZERO = Integer.valueOf(0);

  public static String getRouteName(RenderStyle route) {
    return pickName(AppResources.getStrings(), route);
  }

  /**
   * Falls back from the color index to the alpha index, then to the thickness index, returning the
   * first non-empty name; if all three are empty, the empty string at thickness is returned.
   */
  private static String pickName(String[] strings, RenderStyle route) {
    String result = strings[route.color];

    if (result.isEmpty()) {
      result = strings[route.alpha];
    }

    if (result.isEmpty()) {
      result = strings[route.thickness];
    }

    return result;
  }
  
  public static int getRouteType(Stop stop) {
    // A stop's route type is the mode of the style at the first entry of its index list, so that
    // list must not be empty.
    return AppResources.getRoutes()[AppResources.getPatterns()[stop.routesIndex].values[0]].mode;
  }

  /**
   * Builds a display label from the names.
   */
  public static String getRouteLabel(RenderStyle route) {
    String[] names = AppResources.getStrings();
    return formatNames(names, route);
  }

  /**
   * Builds a display label from the names.
   */
  public static String formatNames(String[] names, RenderStyle route) {
    String a = names[route.color];
    String b = names[route.alpha];
    // Both names are needed for the joined form; for example, "Red" and "Downtown" give "Red -
    // Downtown", while an empty one falls back to pickName's single name.
    if (a.isEmpty() || b.isEmpty()) {
      return pickName(names, route);
    }
    return (new StringBuilder()).append(a).append(" - ").append(b).toString();
  }

  /**
   * Starts with the comma-separated mode names of the stop's routes and then appends the address
   * name, so modes {0, 2} plus an address give names[0] + ", " + names[2] + ", " + address.
   */
  public static String getRouteDescription(Context ctx, Stop stop) {
    RouteNameRef[] refs = AppResources.getAddresses();
    String[] names = AppResources.getStrings();

    StringBuilder result = new StringBuilder(getTripDescription(ctx, stop));

    // Only a positive addressIndex adds the address's name, so index 0 is never used here.
    if (stop.addressIndex > 0) {
      appendSeparated(result, names[refs[stop.addressIndex].nameIndex]);
    }

    return result.toString();
  }

  public static Collection getRouteModes(Stop stop) {
    // LinkedHashSet keeps each mode once, in the order it is first met, so several routes of one
    // mode add it only once.
    Set seen = new LinkedHashSet();
    RenderStyle[] end = AppResources.getRoutes();
    int[] points = AppResources.getPatterns()[stop.routesIndex].values;

    for (int i : points) {
      seen.add(end[i].mode);
    }
    return seen;
  }

  public static RouteDescription buildRouteDescription(RenderStyle route) {
    return RouteDescription.builder()
        .setType(route.mode)
        .setName(pickName(AppResources.getStrings(), route))
        .setColor(route.colorMask)
        .setTextColor(route.layer)
        .build();
  }

  public static RouteDescriptionWithHeadsign getRouteInfo(RenderStyle route, int direction) {
    String headsign = null;
    // A negative direction gives no headsign. Otherwise headsigns are counted over all trips,
    // since -1 turns off the kind filter. Direction 0 takes the inbound top headsign when its
    // index is positive. Any other direction, or a direction 0 whose inbound index is 0, takes the
    // outbound one when positive. Index 0 stands for none, because mostFrequent returns 0 for an
    // empty bucket.
    if (direction >= 0) {
      Pair idx = getTopHeadsigns(route, -1);
      if (direction == 0 && ((Integer) idx.first).intValue() > 0) {
        headsign = AppResources.getStrings()[((Integer) idx.first).intValue()];
      } else if (((Integer) idx.second).intValue() > 0) {
        headsign = AppResources.getStrings()[((Integer) idx.second).intValue()];
      }
    }
    return RouteDescriptionWithHeadsign.create(buildRouteDescription(route), headsign);
  }

  private static String getTripDescription(Context ctx, Stop stop) {
    Collection modes = getRouteModes(stop);
    // Mode values index the route-type names resource array directly.
    String[] names = ctx.getResources().getStringArray(AppResources.routeTypeNamesArray);
    StringBuilder result = new StringBuilder();

    for (Integer i : (Collection<Integer>) modes) {
      appendSeparated(result, names[i]);
    }

    return result.toString();
  }

  private static StringBuilder appendSeparated(StringBuilder result, String str) {
    // The separator is only added once something has been written, so the first item has no
    // leading comma.
    if (result.length() > 0) {
      result.append(", ");
    }
    return result.append(str);
  }

  public static int getJourneyDuration(RoutePlan journey) {
    TransitGraph transit = AppResources.getTransitData().transit;
    Indices[] all_adj = transit.adjacency;
    Map<Pair<Integer, Integer>, Integer> tti = AppResources.getTransitData().transferIndex;

    int total = 0;

    // With no transfer index the duration is simply the last segment's ride time minus the first
    // segment's first time; for example, 9000 - 7200 gives 1800.
    if (tti == null || tti.isEmpty()) {
      total = journey.rideTimes[journey.rideTimes.length - 1] - journey.firstTimes[0];
    } else {
      Route route = journey.route;
      int walk = 0;
      for (int i = 0; i < route.segments.size(); ++i) {
        // Segments not of mode 3 count their ride time: rideTime[i] - firstTime[i]
        Stop from;
        RenderStyle current = (RenderStyle) route.segments.get(i);
        if (current.mode != 3) {
          total += journey.rideTimes[i] - journey.firstTimes[i];
        } else {
          from = (Stop) route.stops.get(i);
          Stop to = (Stop) route.stops.get(i + 1);
          // Mode 3 segments sum the time of each edge, looked up by hour of day
          RouteRecord trip = AppResources.getTrips()[journey.tripIndices[i]];
          int startTimeIndex = journey.lastTimes[i];
          // Yields stop ids as Integers from startTimeIndex up to and including the segment's end
          // stop.
          ArrayList stops = getTripStops(trip, startTimeIndex, from, to, new IdentityIntegerMapper());

          // compute time
          ArrayList point = new ArrayList(stops.size());
          for (int j = 0; j < stops.size(); ++j) {
            // Stop j's time is read at sequence position startTimeIndex + j, so times line up with
            // the stops list.
            int time = getTripTime(trip, startTimeIndex + j);
            point.add(Pair.create(stops.get(j), Integer.valueOf(time)));
          }

          int prev = -1;
          for (Iterator iterator = point.iterator(); iterator.hasNext(); ) {
            Pair sample = (Pair) iterator.next();
            int next = ((Integer) sample.first).intValue();
            if (prev != -1) {
              // Each consecutive stop pair is looked up in the transfer index to find its
              // adjacency entry; a pair missing from the map unboxes null and throws
              // NullPointerException.
              Indices adj = all_adj[((Integer) tti.get(Pair.create(prev, next))).intValue()];
              // The double modulo keeps the hour in 0..23 even for negative times: 90000 s gives
              // 25 % 24 = 1, and -3600 s gives (-1 + 24) % 24 = 23.
              int hour = (((Integer) sample.second).intValue() / 3600 % 24 + 24) % 24;
              // packedWeights maps the hour to a position in packedValues; each edge adds that
              // value plus a fixed 30.
              int index = adj.packedWeights[hour];
              walk += adj.packedValues[index] + 30;
            }
            prev = next;
          }
        }
      }
      int wait = 0;
      // Wait is the gap between each segment's first time and the previous segment's ride time;
      // for example, 1300 - 1000 adds 300.
      for (int q = 1; q < journey.firstTimes.length; ++q) {
        wait += journey.firstTimes[q] - journey.rideTimes[q - 1];
      }

      total += walk + wait;
    }
    return total;
  }

  /**
   * A stop's time is its pattern value at i plus the trip's start time and its first i offsets.
   * With a start of 3600 and offsets {60, 120}, i = 2 adds 3780 to times[2].
   */
  public static int getTripTime(RouteRecord trip, int i) {
    return AppResources.getPatterns()[trip.timesIndex].values[i] + getTripOffset(trip, i);
  }

  public static int getTripOffset(RouteRecord trip, int startOffsetIndex) {
    int start = trip.startTime;
    int[] csum = AppResources.getPatterns()[trip.offsetsIndex].values;

    // Bounding by csum.length means an index past the end adds every offset.
    for (int i = 0; i < startOffsetIndex && i < csum.length; i++) {
      start += csum[i];
    }

    return start;
  }

  /**
   * Maps the trip's stops from the given sequence index up to and including the second stop.
   */
  public static ArrayList getTripStops(RouteRecord trip, int seqIndex, Stop from, Stop to, Mapper mapper) {
    int[] times = AppResources.getPatterns()[trip.stopsIndex].values;

    // The stop at seqIndex must be the from stop; otherwise a RuntimeException naming the stop,
    // index and trip is thrown.
    if (times[seqIndex] != from.index) {
      throw new RuntimeException((new StringBuilder()).append("Trip/journey mismatch? looking for ").append(from.index).append(" at ").append(seqIndex).append(" in ").append(trip).toString());
    }

    ArrayList result = new ArrayList();

    // The end stop is included. If it never appears, the list runs to the end of the trip's
    // sequence.
    for (int i = seqIndex; i < times.length; i++) {
      int node = times[i];
      result.add(mapper.apply(Integer.valueOf(node)));
      if (node == to.index) {
        break;
      }
    }
    return result;
  }

  public static String getRouteTypeName(Context context, int mode) {
    String[] names = context.getResources().getStringArray(AppResources.routeTypeNamesArray);
    // Modes outside the names array throw instead of indexing out of bounds.
    if (mode < 0 || mode >= names.length) {
      throw new RuntimeException((new StringBuilder()).append("Unknown route type: ").append(mode).toString());
    }
    return names[mode];
  }

  /**
   * Returns a Pair of the most frequent headsign index among direction-0 trips and among all other
   * trips, optionally limited to one kind.
   */
  public static Pair getTopHeadsigns(RenderStyle route, int direction) {
    HashMap inbound = new HashMap();
    HashMap outbound = new HashMap();

    for (int idx : route.pointIndices) {
      RouteRecord trip = AppResources.getTrips()[idx];
      // A non-negative value keeps the trips of that variant only (StopOptionsItem passes it).
      if (direction >= 0 && trip.kind != direction) {
        continue;
      }

      // Trips are split into two buckets by their direction compared with 0.
      HashMap target = (trip.direction == ZERO.intValue()) ? inbound : outbound;
      // Adds the trip's headsign index to its bucket through ModeNames.increment; mostFrequent
      // then reads the bucket's values as counts.
      ModeNames.increment(target, Integer.valueOf(trip.headsign));
    }

    return new Pair(mostFrequent(inbound), mostFrequent(outbound));
  }

  /**
   * Returns the key with the highest count, or 0 for an empty map. Ties keep whichever key HashMap
   * iteration meets first, and that order is unspecified.
   */
  private static int mostFrequent(HashMap trips) {
    if (trips.isEmpty()) {
      return 0;
    }
    int max = -1;
    int maxf = 0;

    for (Map.Entry e : (Set<Map.Entry>) trips.entrySet()) {
      if (((Integer) e.getValue()).intValue() > maxf) {
        max = ((Integer) e.getKey()).intValue();
        maxf = ((Integer) e.getValue()).intValue();
      }
    }

    return max;
  }

  /**
   * build Itinerary for a single request
   */
  public static Journey buildItinerary(SearchResult start, SearchResult end, RoutePlan result) {
    String[] labels = AppResources.getStrings();
    Stop[] stops = AppResources.getStops();

    // Collect up to three plans, each starting after the previous one's first departure.
    ArrayList plans = new ArrayList(3);

    // Each further plan is requested for one second after the previous plan's first departure, and
    // the loop stops at three plans or at the first null.
    RoutePlan plan = result;
    do {
      plans.add(plan);
      plan = RouteFinder.buildItinerary(result.route, 1 + plan.firstTimes[0]);
    }
    while (plans.size() < 3 && plan != null);

    // departure times of each segment across the plans
    int segmentCount = result.route.segments.size();
    // Holds one array per segment with that segment's departure in each plan; for example, 3
    // segments and 2 plans give 3 arrays of 2 Timestamps.
    List departures = new ArrayList(segmentCount);
    for (int i = 0; i < segmentCount; i++) {
      Timestamp[] someTimes = new Timestamp[plans.size()];
      for (int k = 0; k < plans.size(); k++) {
        someTimes[k] = toTime(((RoutePlan) plans.get(k)).firstTimes[i]);
      }
      departures.add(someTimes);
    }

    // render a human-readable version
    Route route = result.route;

    Stop initial = (Stop) route.stops.get(0);
    LinkedList steps = new LinkedList();

    // Append the leading walking step
    if (start.getType() != 0
    ||  start.getDataFeedIndex() != initial.index) {
      steps.add(JourneyLeg.createWalkingLeg(Point.fromSearchResult(start),
          Point.create(labels[initial.nameIndex], initial.latE6, initial.lngE6)));
    }

    for (int i = 0, ln = route.segments.size(); i < ln; i++) {
      final Stop u = (Stop) route.stops.get(i);
      Stop v = (Stop) route.stops.get(i + 1);
      RenderStyle seg = (RenderStyle) route.segments.get(i);
      int index = result.tripIndices[i];
      RouteRecord trip = AppResources.getTrips()[index];
      int start_idx = result.lastTimes[i];

      // Entry i of route.endTimes is used as the direction when choosing the segment's headsign.
      int direction = ((Integer) route.endTimes.get(i)).intValue();

      // Maps the segment's stops to named points through StopLabelMapper, using the shared stops
      // and labels.
      ArrayList stopList = getTripStops(trip, start_idx, u, v, new StopLabelMapper(stops, labels));

      Timestamp[] times = (Timestamp[]) departures.get(i);

      // Append this transit step
      steps.add(JourneyLeg.transitLegBuilder(getRouteInfo(seg, direction))
              .addAllPoints(stopList)
              .addDepartureTimes(times)
              .build());
    }

    Stop finalStop = (Stop) route.stops.get(route.stops.size() - 1);

    // Append final trailing walking step
    if (end.getType() != 0
    ||  end.getDataFeedIndex() != finalStop.index) {
      steps.add(JourneyLeg.createWalkingLeg(
          Point.create(labels[finalStop.nameIndex], finalStop.latE6, finalStop.lngE6),
          Point.fromSearchResult(end)));
    }

    // The duration comes from the first plan only, not from the later ones.
    return Journey.builder()
        .setOrigin(Point.fromSearchResult(start))
        .setDestination(Point.fromSearchResult(end))
        .addAllLegs(steps)
        .setEstimatedDurationSeconds(getJourneyDuration(result))
        .build();
  }

  /**
   * Converts seconds after midnight into a Timestamp on the current day: 90000 s is 1500 minutes,
   * so hour 25 becomes hour 1 of the next day at minute 0. Negative input throws.
   */
  public static Timestamp toTime(int scheduledTime) {
    if (scheduledTime < 0) throw new RuntimeException("Time before midnight, not parseable");

    int mins = scheduledTime / 60;
    int min = mins % 60;
    int hours = mins / 60;

    Calendar time = Calendar.getInstance();
    time.set(Calendar.HOUR_OF_DAY, hours % 24);
    time.set(Calendar.MINUTE, min);
    time.set(Calendar.SECOND, 0);

    if (hours >= 24) {
      time.add(Calendar.DATE, 1);
    }
    // getRawOffset is the zone's standard offset, with no daylight-saving adjustment.
    int rawOffset = TimeZone.getDefault().getRawOffset() / 1000;
    return Timestamp.of(time.getTime().getTime() / 1000, rawOffset);
  }

}
