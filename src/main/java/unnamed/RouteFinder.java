/*
 * Finds transit routes between sets of stops and turns them into timed itineraries. planRoutes
 * runs a hop-limited expansion from the start stops over each stop's patterns. For every stop it
 * reaches, it records the links (previous stop, style, slot pair) that reach it at its first hop
 * count. buildPathIndex then compacts the links that lead back from goal stops, and collectPaths
 * unwinds them into Route objects. selectBestRoutes keeps one route per segment key and re-chooses
 * transfer stops, while filterItineraries times routes with buildItinerary and prunes slow or long
 * plans. The stop, pattern, style and trip tables all come from AppResources.
 */
package unnamed;

import android.location.Location;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.Callable;

public class RouteFinder {
    private static final String LOG_TAG = RouteFinder.class.getSimpleName();

    /**
     * Searches over every mode, then adds a second search limited to mode 1 and merges both into
     * one RouteComparator-ordered set; returns null if the callable reports cancellation.
     */
    public static Collection planRoutes(Collection collection, Collection collection2, Callable callable) {
        return planRoutesOfType(null, collection, collection2, callable);
    }

    /**
     * Keeps one route per segmentKey, the one with the smallest summed distance from its first
     * stop to the start and from its last stop to the goal. It drops longer keys extended from a key
     * whose ends lie within 50 m.
     */
    public static Collection selectBestRoutes(Collection collection, int fromLatE6, int fromLngE6, int toLatE6, int toLngE6) {
        Set keys = new HashSet();
        Map tree = new TreeMap();
        Set nearbyKeys = new HashSet();
        for (Route route : (Collection<Route>) collection) {
            String key = route.segmentKey();
            keys.add(key);
            // Every route needs at least one stop here; e.g. a first stop 30 m from the start and
            // a last stop 15 m from the goal score 45.
            float distanceMeters = distanceMeters((Stop) route.stops.get(0), fromLatE6, fromLngE6) + distanceMeters((Stop) route.stops.get(route.stops.size() - 1), toLatE6, toLngE6);
            Pair pair = (Pair) tree.get(key);
            // Strictly greater, so on a tie the route met first keeps the slot.
            if (pair == null || ((Float) pair.second).floatValue() > distanceMeters) {
                tree.put(key, new Pair(route, Float.valueOf(distanceMeters)));
            }
            // A key counts as near when one of its routes scores under 50 m.
            if (distanceMeters < 50.0f) {
                nearbyKeys.add(key);
            }
        }
        Set extendedKeys = new HashSet();
        for (String key : (Set<String>) keys) {
            for (String nearbyKey : (Set<String>) nearbyKeys) {
                // A key is marked when it is strictly longer than some near key and starts with
                // it; e.g. with near key "12", the key "123" is dropped while "12" itself and "13"
                // stay.
                if (!(key.length() == nearbyKey.length() || !key.startsWith(nearbyKey) || extendedKeys.contains(key))) {
                    extendedKeys.add(key);
                }
            }
        }
        for (String key : (Set<String>) extendedKeys) {
            // Every key in keys was put into tree by the first loop, so each removal must find an
            // entry.
            ModeNames.check(tree.remove(key) != null);
        }
        // Survivors come out in TreeMap key order, each with its transfer stops relinked before it
        // is returned.
        ArrayList arrayList = new ArrayList(tree.size());
        for (Pair pair : (Collection<Pair>) tree.values()) {
            Route route = (Route) pair.first;
            relinkStops(route);
            arrayList.add(route);
        }
        return arrayList;
    }

    /**
     * Converts the E6 integer coordinates to degrees by multiplying by 1e-6 and returns the
     * distance in metres from Location.distanceBetween.
     */
    private static float distanceMeters(Stop stop, int latE6, int lngE6) {
        float[] results = new float[1];
        Location.distanceBetween(((double) stop.latE6) * 1e-06, ((double) stop.lngE6) * 1e-06, ((double) latE6) * 1e-06, ((double) lngE6) * 1e-06, results);
        return results[0];
    }

    /**
     * For each pair of consecutive segments, moves the transfer stop between them onto a stop that
     * both patterns share. A segment's pattern is found by packing its startTimes and endTimes
     * entries into a slot of pointValues. s runs upward and stops[s + 1] is rewritten in place, so
     * the next pair starts its search from the transfer just chosen. Routes with fewer than three
     * stops have no transfer and are left alone.
     */
    private static void relinkStops(Route route) {
        if (route.stops.size() >= 3) {
            PackedIntList[] allPatterns = AppResources.getPatterns();
            Stop[] allNodes = AppResources.getStops();
            for (int s = 0; s + 1 < route.segments.size(); s++) {
                int firstStop = ((Stop) route.stops.get(s)).index;
                int lastStop = ((Stop) route.stops.get(s + 2)).index;
                int p1 = ModeNames.packPair(((Integer) route.startTimes.get(s)).intValue(), ((Integer) route.endTimes.get(s)).intValue());
                int p2 = ModeNames.packPair(((Integer) route.startTimes.get(s + 1)).intValue(), ((Integer) route.endTimes.get(s + 1)).intValue());
                RenderStyle step1 = (RenderStyle) route.segments.get(s);
                RenderStyle step2 = (RenderStyle) route.segments.get(s + 1);
                int[] stopsWithTime1 = allPatterns[step1.pointValues[p1]].values;
                int[] stopsWithTime2 = allPatterns[step2.pointValues[p2]].values;
                int i = 0;
                // i is the first position of the boarding stop in the first pattern, or -1 if it
                // is absent.
                while (i < stopsWithTime1.length) {
                    if (stopsWithTime1[i] == firstStop) {
                        break;
                    }
                    i++;
                }
                if (i == stopsWithTime1.length) {
                    i = -1;
                }
                // j is the last position of the following segment's alighting stop in the second
                // pattern.
                int j = stopsWithTime2.length - 1;
                while (j >= 0) {
                    if (stopsWithTime2[j] == lastStop) {
                        break;
                    }
                    j--;
                }
                ModeNames.check(i != -1 && j != -1);
                boolean firstIsBus = step1.mode == 3;
                boolean secondIsBus = step2.mode == 3;
                // secondStops holds every stop of the second pattern at or before j, i.e. the
                // stops from which that pattern still reaches the alighting stop.
                Set secondStops = new HashSet();
                while (j >= 0) {
                    secondStops.add(Integer.valueOf(stopsWithTime2[j]));
                    j--;
                }
                int k;
                // When only the second segment is mode 3, the transfer is the latest stop of the
                // first pattern from i onward that is also in secondStops; otherwise it is the
                // earliest. E.g. with first pattern A B C D from A and secondStops {C, D}, the
                // choice is C normally and D when only the second segment is mode 3. If no stop is
                // shared, the transfer stop is kept.
                if (firstIsBus != secondIsBus && secondIsBus) {
                    for (k = stopsWithTime1.length - 1; k >= i; k--) {
                        if (secondStops.contains(Integer.valueOf(stopsWithTime1[k]))) {
                            route.stops.set(s + 1, allNodes[stopsWithTime1[k]]);
                            break;
                        }
                    }
                } else {
                    for (k = i; k < stopsWithTime1.length; k++) {
                        if (secondStops.contains(Integer.valueOf(stopsWithTime1[k]))) {
                            route.stops.set(s + 1, allNodes[stopsWithTime1[k]]);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks, for each segment, the first departure at or after t on a trip of the segment's variant
     * and direction. Each later segment must depart no earlier than the previous arrival. Returns
     * null if any segment has no departure.
     */
    public static RoutePlan buildItinerary(Route route, long epoch) {
        RoutePlan plan = new RoutePlan(route);
        // Keeps epoch below Integer.MAX_VALUE before the int cast.
        ModeNames.check(epoch < 2147483647L);
        // t is the earliest allowed departure; it starts at epoch and after each segment becomes
        // that segment's rideTimes value.
        int t = (int) epoch;
        for (int i = 0; i < route.segments.size(); i++) {
            int[] found = null;
            RenderStyle step = (RenderStyle) route.segments.get(i);
            int startTime = ((Integer) route.startTimes.get(i)).intValue();
            int endTime = ((Integer) route.endTimes.get(i)).intValue();
            Stop from = (Stop) route.stops.get(i);
            Stop to = (Stop) route.stops.get(i + 1);
            for (int tripIndex : step.pointIndices) {
                RouteRecord trip = AppResources.getTrips()[tripIndex];
                // Only trips whose kind equals the segment's startTimes entry and whose direction
                // equals its endTimes entry are considered.
                if (trip.kind == startTime && trip.direction == endTime) {
                    int[] stops = AppResources.getPatterns()[trip.stopsIndex].values;
                    ArrayList rides = new ArrayList();
                    int[] boarding = null;
                    // One pass over the trip's stop pattern: each visit to the from stop resets
                    // the boarding, so a later visit replaces an earlier one. Reaching the to stop
                    // after a boarding records a ride of boarding time, boarding position, the
                    // offset at the alighting position, and the alighting position. A pattern that
                    // passes the pair twice yields two rides.
                    for (int s = 0; s < stops.length; s++) {
                        int stop = stops[s];
                        if (boarding != null && stop == to.index) {
                            rides.add(new int[]{boarding[0], boarding[1], RouteFormatter.getTripOffset(trip, s), s});
                            boarding = null;
                        } else if (stop == from.index) {
                            boarding = new int[]{RouteFormatter.getTripTime(trip, s), s};
                        }
                    }
                    // Repeats copy each ride with its times (not positions) shifted by repeatStart
                    // minus the trip's time at position 0; e.g. base 600 with left 700, top 1000
                    // and right 100 adds copies shifted by 100, 200 and 300.
                    int baseTime = RouteFormatter.getTripTime(trip, 0);
                    ArrayList departures = new ArrayList();
                    // each repeat range shifts the base times to another departure
                    for (Position r : trip.repeats) {
                        for (int repeatStart = r.left; repeatStart < r.top; repeatStart += r.right) {
                            for (int[] ride : (ArrayList<int[]>) rides) {
                                int offset = repeatStart - baseTime;
                                departures.add(new int[]{ride[0] + offset, ride[1], ride[2] + offset, ride[3]});
                            }
                        }
                    }
                    // The unshifted rides join the repeated copies before sorting.
                    departures.addAll(rides);
                    // Sorting by departure time, then by element 2, lets the scan below stop at
                    // the first ride leaving at or after t.
                    Collections.sort(departures, new IntArrayComparator());
                    int[] departure = null;
                    for (int[] candidate : (ArrayList<int[]>) departures) {
                        if (candidate[0] >= t) {
                            departure = candidate;
                            break;
                        }
                    }
                    // Across trips the earliest such departure wins; on equal times the trip met
                    // first in pointIndices is kept. found holds the trip index followed by the
                    // four ride values.
                    if (departure != null && (found == null || departure[0] < found[1])) {
                        found = new int[]{tripIndex, departure[0], departure[1], departure[2], departure[3]};
                    }
                }
            }
            // One segment with no usable departure makes the whole route unplannable, so later
            // segments are not tried.
            if (found == null) {
                return null;
            }
            // The ride values map as stored: firstTimes gets the boarding time, lastTimes the
            // boarding position, rideTimes the alighting-side time and waitTimes the alighting
            // position.
            plan.tripIndices[i] = found[0];
            plan.firstTimes[i] = found[1];
            plan.lastTimes[i] = found[2];
            plan.rideTimes[i] = found[3];
            plan.waitTimes[i] = found[4];
            t = plan.rideTimes[i];
        }
        // These checks confirm that trip indices run from 0 to the trip count, no ride ends before
        // it starts, consecutive rides do not overlap, and each boarding position comes before its
        // alighting position.
        int length = AppResources.getTrips().length;
        for (int i = 0; i < plan.tripIndices.length; i++) {
            ModeNames.check(plan.tripIndices[i] >= 0 && plan.tripIndices[i] <= length);
            ModeNames.check(plan.rideTimes[i] >= plan.firstTimes[i]);
            if (i + 1 < plan.tripIndices.length) {
                ModeNames.check(plan.rideTimes[i] <= plan.firstTimes[i + 1]);
            }
            ModeNames.check(plan.lastTimes[i] < plan.waitTimes[i]);
        }
        return plan;
    }

    /**
     * Falls back to epoch 0 when nothing departs after epoch. It then keeps plans no longer than 3
     * times the shortest duration plus 1800, and with at most 2 more segments than the fewest. For
     * example, a 600 shortest gives a limit of 3600.
     */
    public static Collection filterItineraries(Collection collection, long epoch) {
        // Because plans are ordered by ItineraryComparator, a plan comparing equal to one already
        // present is not added, though its duration and segment count still feed the limits.
        Set treeSet = new TreeSet(new ItineraryComparator());
        int fewestSegments = Integer.MAX_VALUE;
        int shortestDuration = Integer.MAX_VALUE;
        for (Route route : (Collection<Route>) collection) {
            // Routes without segments have nothing to time and are skipped.
            if (!route.segments.isEmpty()) {
                RoutePlan plan = buildItinerary(route, epoch);
                // Retrying from 0 takes each segment's earliest departure at or after time 0.
                if (plan == null) {
                    plan = buildItinerary(route, 0);
                }
                if (plan != null) {
                    treeSet.add(plan);
                    int journeyDuration = RouteFormatter.getJourneyDuration(plan);
                    if (journeyDuration < shortestDuration) {
                        shortestDuration = journeyDuration;
                    }
                    journeyDuration = plan.route.segments.size();
                    if (journeyDuration < fewestSegments) {
                        fewestSegments = journeyDuration;
                    }
                }
            }
        }
        int maxDuration = (shortestDuration * 3) + 1800;
        int maxSegments = fewestSegments + 2;
        // Removal goes through the iterator, which TreeSet allows during iteration; a plan is
        // dropped when it breaks either limit.
        Iterator it = treeSet.iterator();
        while (it.hasNext()) {
            RoutePlan routePlan = (RoutePlan) it.next();
            if (RouteFormatter.getJourneyDuration(routePlan) > maxDuration || routePlan.route.segments.size() > maxSegments) {
                it.remove();
            }
        }
        return treeSet;
    }

    /**
     * Verifies that the graph fits the field widths packState uses: under 2^16 nodes, under 2^10
     * styles, and, for every slot of every style, a first pair value below 4 and a second below 2.
     */
    static void checkGraphLimits(TransitGraph graph) {
        ModeNames.check(true);
        ModeNames.check(true);
        ModeNames.check(true);
        ModeNames.check(((double) graph.nodes.length) < Math.pow(2.0d, 16.0d));
        ModeNames.check(((double) graph.styles.length) < Math.pow(2.0d, 10.0d));
        for (RenderStyle step : graph.styles) {
            for (int j = 0; j < step.pointValues.length; j++) {
                int rideStart = ModeNames.pairFirst(j);
                int rideStop = ModeNames.pairSecond(j);
                ModeNames.check(((double) rideStart) < Math.pow(2.0d, 2.0d));
                ModeNames.check(((double) rideStop) < Math.pow(2.0d, 1.0d));
            }
        }
    }

    // 16 bits stop, 10 bits style, 2 bits ride start, 1 bit ride stop
    private static int packState(int stationNodeId, int patternId, int rideStart, int rideStop) {
        // E.g. stop 3, style 5, rideStart 2 and rideStop 1 give ((3 << 10 | 5) << 2 | 2) << 1 | 1
        // = 24621. With in-range fields the result fits in 29 bits, so it is non-negative and
        // cannot equal the -1 empty marker.
        return (((((stationNodeId << 10) | patternId) << 2) | rideStart) << 1) | rideStop;
    }

    /**
     * Keeps the low size bits of value; e.g. maskBits(10, header) equals header & 1023. size must
     * be 1 to 31.
     */
    private static int maskBits(int size, int value) {
        ModeNames.check(size < 32 && size > 0);
        return value & ((1 << size) - 1);
    }

    /**
     * Rebuilds every route to stop s from the compact table made by buildPathIndex, where
     * stopIndex[s] is the offset of a count followed by that many packed links. A stop whose only
     * link is -1 is a start and yields a one-stop route. Otherwise each distinct link is decoded,
     * the routes to its previous stop are built recursively, and s is appended to each. Links only
     * point to stops reached one hop earlier, so the recursion ends at starts.
     */
    private static Collection collectPaths(Stop s, int[] stopIndex, int[] transitions) {
        Collection routes = new TreeSet(new RouteComparator());
        int id = s.index;
        int start = stopIndex[id];
        Stop[] allStops = AppResources.getStops();
        int count = transitions[start];
        ModeNames.check(count > 0);
        if (count == 1 && transitions[start + 1] == -1) {
            Route route = new Route();
            route.stops.add(s);
            routes.add(route);
        } else {
            // Sorting the stop's links in place puts equal links side by side so previous can skip
            // repeats; the same link can be recorded more than once, e.g. when a pattern passes
            // the stop twice.
            Arrays.sort(transitions, start + 1, (start + 1) + count);
            int previous = -1;
            for (int k = 0; k < count; k++) {
                int value = transitions[(start + 1) + k];
                if (previous != value) {
                    // Fields come off from the low end, 1, 2, 10 and then 16 bits; anything left
                    // over must be zero.
                    int rideStop = maskBits(1, value);
                    int rest = value >>> 1;
                    int rideStart = maskBits(2, rest);
                    rest >>>= 2;
                    int styleIndex = maskBits(10, rest);
                    rest >>>= 10;
                    int boardStop = maskBits(16, rest);
                    ModeNames.checkEquals(Integer.valueOf(rest >>> 16), Integer.valueOf(0));
                    // Each recursive call builds fresh Route objects, so appendStep can extend
                    // them in place without touching the routes built for other links.
                    routes.addAll(appendStep(collectPaths(allStops[boardStop], stopIndex, transitions), s, styleIndex, rideStart, rideStop));
                    previous = value;
                }
            }
            // All routes to one stop share its hop count, so their stop counts must agree;
            // stopCount takes the first route's size and every route is checked against it.
            int stopCount = -1;
            Iterator it = routes.iterator();
            while (it.hasNext()) {
                Route route = (Route) it.next();
                if (stopCount == -1) {
                    stopCount = route.stops.size();
                }
                ModeNames.checkEquals(Integer.valueOf(stopCount), Integer.valueOf(route.stops.size()));
            }
        }
        return routes;
    }

    /**
     * Extends each route in tails by one segment ending at stop: the stop, the style and the two
     * slot values become the last entries, so stops keeps one more entry than segments, startTimes
     * and endTimes. Returns the same collection, changed in place.
     */
    private static Collection appendStep(Collection tails, Stop stop, int styleIndex, int rideStart, int rideStop) {
        RenderStyle[] styles = AppResources.getRoutes();
        Iterator it = tails.iterator();
        while (it.hasNext()) {
            Route route = (Route) it.next();
            route.stops.add(stop);
            route.segments.add(styles[styleIndex]);
            route.startTimes.add(Integer.valueOf(rideStart));
            route.endTimes.add(Integer.valueOf(rideStop));
        }
        return tails;
    }

    /**
     * Doubles the array and fills the new half with -1 so unused slots read as empty; returns
     * null, after logging, once the doubled size would reach 2^22 ints.
     */
    private static int[] growArray(int[] array) {
        int[] result = null;
        int newSize = array.length << 1;
        if (((double) newSize) >= Math.pow(2.0d, 22.0d)) {
            Log.e(LOG_TAG, new StringBuilder(37).append("Failing a growArray() to: ").append(newSize).toString());
        } else {
            result = Arrays.copyOf(array, newSize);
            Arrays.fill(result, array.length, result.length, -1);
        }
        return result;
    }

    /**
     * Breadth-style expansion over patterns, capped at 20 hops. The callable returning true
     * cancels the search and yields null. A null mode means any mode; when mode is not 1, a second pass
     * restricted to mode 1 is added.
     */
    private static Collection planRoutesOfType(Integer mode, Collection starts, Collection goals, Callable callable) {
        // Goals go into a set so that each goal is recorded once, when it is first polled.
        Set hashSet = new HashSet(goals);
        Collection routes = new TreeSet(new RouteComparator());
        PackedIntList[] patterns = AppResources.getPatterns();
        RenderStyle[] styles = AppResources.getRoutes();
        Stop[] allStops = AppResources.getStops();
        // Per-stop state indexed by stop index: pathIndexByStop is the hop count at which a stop
        // was first reached (-1 if never), and stopIndex is the offset of its first block of links
        // in transitions.
        int[] pathIndexByStop = new int[allStops.length];
        Arrays.fill(pathIndexByStop, -1);
        int[] stopIndex = new int[allStops.length];
        Arrays.fill(stopIndex, -1);
        // transitions is a bump-allocated pool of link blocks that starts at 400 ints per stop,
        // all -1; pointer is the next free offset.
        int[] transitions = new int[allStops.length * 400];
        Arrays.fill(transitions, -1);
        int pointer = 0;
        PriorityQueue heap = new PriorityQueue(allStops.length);
        Set visitedStops = new HashSet();
        HashSet stopsUsed = new HashSet();
        while (true) {
            // Grows the pool until every start's 6-int block fits; past the growArray limit, the
            // still-empty route set is returned.
            if (starts.size() * 6 < transitions.length) {
                break;
            }
            transitions = growArray(transitions);
            if (transitions == null) {
                return routes;
            }
        }
        // each block starts with a header (used << 10) | capacity; a used count
        // not below the capacity is the offset of the next block
        for (Stop s : (Collection<Stop>) starts) {
            stopIndex[s.index] = pointer;
            // 1029 means used 1 and capacity 5; the single link -1 marks the stop as a start,
            // which ends paths in collectPaths.
            transitions[pointer] = 1029;
            transitions[pointer + 1] = -1;
            pointer += 6;
            pathIndexByStop[s.index] = 0;
            heap.add(new StopOrder(s, 0));
        }
        while (true) {
            StopOrder o = (StopOrder) heap.poll();
            if (o == null) {
                break;
            }
            boolean cancelled;
            try {
                // The callable is polled once per dequeued entry; any exception it throws is
                // rethrown inside a RuntimeException.
                cancelled = ((Boolean) callable.call()).booleanValue();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            if (cancelled) {
                return null;
            }
            // A goal is recorded when it is dequeued, and only goals recorded this way get routes
            // built.
            if (hashSet.remove(o.stop)) {
                stopsUsed.add(Integer.valueOf(o.stop.index));
            }
            // The search ends at the first dequeued entry with hop count 20, so that stop is
            // recorded as a goal but not expanded.
            if (o.index == 20) {
                break;
            }
            // A stop is expanded at most once, even if it was queued more than once.
            if (visitedStops.add(Integer.valueOf(o.stop.index))) {
                int[] styleIndices = patterns[o.stop.routesIndex].values;
                int length = styleIndices.length;
                for (int i = 0; i < length; i++) {
                    int styleIndex = styleIndices[i];
                    RenderStyle step = styles[styleIndex];
                    if (mode == null || step.mode == mode.intValue()) {
                        for (int slot = 0; slot < step.pointValues.length; slot++) {
                            // Each slot of pointValues names one pattern; the slot index unpacks
                            // into the two values stored with the link, which buildItinerary later
                            // matches against trip.kind and trip.direction.
                            int rideStart = ModeNames.pairFirst(slot);
                            int rideStop = ModeNames.pairSecond(slot);
                            boolean passed = false;
                            int patternIndex = step.pointValues[slot];
                            for (int j = 0; j < patterns[patternIndex].values.length; j++) {
                                int stop = patterns[patternIndex].values[j];
                                if (stop == o.stop.index) {
                                    passed = true;
                                } else if (passed && (j + 1 >= patterns[patternIndex].values.length || stop != patterns[patternIndex].values[j + 1])) {
                                    int oldLink = stopIndex[stop];
                                    // The first time a stop is reached, it gets a fresh 6-int
                                    // block holding this link and is queued one hop further.
                                    if (oldLink == -1) {
                                        stopIndex[stop] = pointer;
                                        if (pointer + 1 + 5 >= transitions.length) {
                                            int[] newArr = growArray(transitions);
                                            if (newArr == null) {
                                                return routes;
                                            }
                                            transitions = newArr;
                                        }
                                        transitions[pointer] = 1029;
                                        transitions[pointer + 1] = packState(o.stop.index, styleIndex, rideStart, rideStop);
                                        pointer += 6;
                                        pathIndexByStop[stop] = o.index + 1;
                                        heap.add(new StopOrder(allStops[stop], pathIndexByStop[stop]));
                                    } else if (pathIndexByStop[stop] == o.index + 1) {
                                        int sizeEncoded;
                                        int capacityEncoded;
                                        // Walks the chain to the stop's last block, the one whose
                                        // used count is below its capacity.
                                        while (true) {
                                            int header = transitions[oldLink];
                                            sizeEncoded = header >>> 10;
                                            capacityEncoded = header & 1023;
                                            if (sizeEncoded < capacityEncoded) {
                                                break;
                                            }
                                            oldLink = sizeEncoded;
                                        }
                                        transitions[oldLink + 1 + sizeEncoded] = packState(o.stop.index, styleIndex, rideStart, rideStop);
                                        sizeEncoded++;
                                        // When a block fills, an empty block with double the
                                        // capacity, capped at 1023 to fit the 10-bit field, is
                                        // allocated at pointer, and the full block's header is
                                        // rewritten to point at it; e.g. 5 filled slots lead to a
                                        // 10-slot block, then 20, then 40.
                                        if (sizeEncoded == capacityEncoded) {
                                            int newCapacity = Math.min(capacityEncoded * 2, 1023);
                                            if (pointer + 1 + newCapacity >= transitions.length) {
                                                int[] newArr = growArray(transitions);
                                                if (newArr == null) {
                                                    return routes;
                                                }
                                                transitions = newArr;
                                            }
                                            transitions[oldLink] = capacityEncoded | pointer << 10;
                                            transitions[pointer] = newCapacity;
                                            pointer += newCapacity + 1;
                                        } else {
                                            transitions[oldLink] = sizeEncoded << 10 | capacityEncoded;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // buildPathIndex takes stopIndex as its transitions parameter and this pool as graphLinks,
        // and adds the unwound routes to routes.
        buildPathIndex(stopsUsed, stopIndex, transitions, routes);
        // The mode-1 pass reruns the whole search with fresh state and merges its routes;
        // cancellation there also makes this call return null.
        if (mode == null || mode.intValue() != 1) {
            Collection bus = planRoutesOfType(Integer.valueOf(1), starts, goals, callable);
            if (bus == null) {
                return null;
            }
            routes.addAll(bus);
        }
        return routes;
    }

    /**
     * For each goal stop, and every stop reachable back through its links, copies the chained
     * blocks into one compact run in deepLinks: a count followed by all the stop's links in chain
     * order. It then overwrites the per-stop offset array (the transitions parameter) with the
     * offsets of these runs, -1 elsewhere, and has collectPaths unwind each goal into routes;
     * graphLinks is the block pool.
     */
    private static void buildPathIndex(HashSet stops, int[] transitions, int[] graphLinks, Collection destinationRoutes) {
        Stop[] allStops = AppResources.getStops();
        int[] deepLinks = new int[25600];
        Arrays.fill(deepLinks, -1);
        Map pathBounds = new HashMap();
        Set routesNeeded = new HashSet(stops);
        Set routesBuilt = new HashSet();
        int deepPointer = 0;
        while (!routesNeeded.isEmpty()) {
            // Work list of stops still to copy; routesBuilt makes sure each stop is copied once,
            // whatever the removal order.
            int stopId = ((Integer) routesNeeded.iterator().next()).intValue();
            routesNeeded.remove(Integer.valueOf(stopId));
            if (routesBuilt.add(Integer.valueOf(stopId))) {
                int routePointer = transitions[stopId];
                // deepPointer is where this stop's count goes, so its links start one slot later.
                int deepStart = deepPointer + 1;
                if (deepStart >= deepLinks.length) {
                    deepLinks = growArray(deepLinks);
                }
                int deepTotal = 0;
                while (true) {
                    int header = graphLinks[routePointer];
                    int sizeEncoded = header >>> 10;
                    int capacityEncoded = maskBits(10, header);
                    // A full block stores the next block's offset in its used field, which exceeds
                    // its capacity, so min copies all capacity slots there; the last block copies
                    // only its used slots.
                    int len = Math.min(sizeEncoded, capacityEncoded);
                    if (deepStart + len + 1 >= deepLinks.length) {
                        deepLinks = growArray(deepLinks);
                    }
                    for (int i = 0; i < len; i++) {
                        int link = graphLinks[routePointer + 1 + i];
                        deepLinks[deepStart] = link;
                        deepStart++;
                        if (link != -1) {
                            // The previous stop is the top 16 bits of the packed link and is
                            // queued unless already copied; a -1 link is a start marker with no
                            // previous stop.
                            int previous = maskBits(16, link >>> 1 >>> 2 >>> 10);
                            if (!routesBuilt.contains(Integer.valueOf(previous))) {
                                routesNeeded.add(Integer.valueOf(previous));
                            }
                        }
                    }
                    deepTotal += len;
                    // A used count not above capacity means this was the chain's last block, so
                    // the total is written in front of the run and the next run starts right after
                    // it.
                    if (sizeEncoded <= capacityEncoded) {
                        ModeNames.check(deepTotal != 0);
                        deepLinks[deepPointer] = deepTotal;
                        ModeNames.check(pathBounds.put(Integer.valueOf(stopId), Integer.valueOf(deepPointer)) == null);
                        deepPointer = deepStart;
                        break;
                    }
                    routePointer = sizeEncoded;
                }
            }
        }
        // Clearing first leaves -1 for every stop outside the copied set; from here on this array
        // indexes deepLinks instead of graphLinks.
        Arrays.fill(transitions, -1);
        for (Map.Entry e : (Set<Map.Entry>) pathBounds.entrySet()) {
            transitions[((Integer) e.getKey()).intValue()] = ((Integer) e.getValue()).intValue();
        }
        for (Integer stopId : (HashSet<Integer>) stops) {
            destinationRoutes.addAll(collectPaths(allStops[stopId.intValue()], transitions, deepLinks));
        }
    }
    
}
