/*
 * Builds RouteData for one plan from three parts: the ordered stop steps of every leg, the point
 * indices of this plan and each later departure on the same route, and the set of the route's stop
 * indices. Steps come from collectSteps, which asks RouteFormatter for each leg and drops the last
 * entry of every leg but the final one. Point indices come from collectPointIndices, which cuts
 * each leg's pattern points at its destination stop through pairOffsets and takeUntil.
 */
package unnamed;

import android.util.Pair;

import com.google.android.apps.geo.briim.gnobu.RouteTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Read-only presenter for a single route plan: always compact, never starred, with no direction
 * button, and mutating calls throw.
 */
final class RouteDataSource extends RoutePresenter {
    private final RoutePlan plan;

    RouteDataSource(RoutePlan plan) {
        this.plan = plan;
    }

    @Override
    public final boolean hasDirectionButton() {
        return false;
    }

    @Override
    public final void bindRouteText(RouteTextView routeTextView) {
        throw new RuntimeException("Not supported");
    }

    @Override
    public final RouteData getRouteData() {
        List steps = new ArrayList();
        for (IntPair step : (List<IntPair>) collectSteps(plan)) {
            steps.add(new IntPair(step.first, step.second));
        }
        List pointIndices = new ArrayList();
        RoutePlan current = plan;
        // Walk through this plan and every following plan on the same route.
        do {
            pointIndices.add(collectPointIndices(current));
            // The next search starts one unit after this plan's first departure, e.g.
            // firstTimes[0] = 600 searches from 601; the loop ends only when buildItinerary
            // returns null.
            current = RouteFinder.buildItinerary(current.route, current.firstTimes[0] + 1);
        } while (current != null);
        // A set, so a stop index appearing twice on the route is stored once.
        Set stopIndices = new HashSet();
        for (Stop stop : (ArrayList<Stop>) plan.route.stops) {
            stopIndices.add(stop.index);
        }
        return new RouteData(steps, pointIndices, stopIndices);
    }

    @Override
    public final boolean canToggleDirection() {
        return false;
    }

    @Override
    public final void toggleDirection() {
        throw new RuntimeException("Not supported");
    }

    @Override
    public final boolean canBeFavorite() {
        return false;
    }

    @Override
    public final boolean isFavorite() {
        throw new RuntimeException("Not supported");
    }

    @Override
    public final void setFavorite(boolean isFavorite) {
        throw new RuntimeException("Not supported");
    }

    @Override
    final boolean isCompact() {
        return true;
    }

    private final int[] collectPointIndices(RoutePlan plan) {
        int i = 0;
        ArrayList indices = new ArrayList();
        // Each leg reads its point pattern from the segment style, indexed by a slot packed from
        // the trip's kind and direction.
        for (int leg = 0; leg < plan.tripIndices.length; leg++) {
            RouteRecord trip = AppResources.getTrips()[plan.tripIndices[leg]];
            RenderStyle style = (RenderStyle) plan.route.segments.get(leg);
            int fromStop = ((Stop) plan.route.stops.get(leg)).index;
            int toStop = ((Stop) plan.route.stops.get(leg + 1)).index;
            int slot = ModeNames.packPair(trip.kind, trip.direction);
            // Only the final leg keeps the point at its destination stop; earlier legs stop just
            // before it, and a destination never met keeps every point.
            indices.addAll(takeUntil(pairOffsets(AppResources.getPatterns()[style.pointValues[slot]].values,
                    AppResources.getPatterns()[trip.stopsIndex].values, AppResources.getPatterns()[trip.timesIndex].values,
                    AppResources.getPatterns()[trip.offsetsIndex].values, fromStop, plan.firstTimes[leg]),
                    toStop, leg == plan.tripIndices.length - 1));
        }
        int[] result = new int[indices.size()];
        for (; i < result.length; i++) {
            result[i] = (Integer) indices.get(i);
        }
        return result;
    }

    // Keeps the second values up to the pair whose first value is stopId; that pair itself only when inclusive.
    private static List takeUntil(List pairs, int stopId, boolean inclusive) {
        List result = new ArrayList();
        for (Pair pair : (List<Pair>) pairs) {
            // For pairs (3,a), (5,b), (7,c) and stopId 5, exclusive gives [a] and inclusive gives
            // [a, b]; with no match, all seconds are kept.
            if (((Integer) pair.first).intValue() != stopId || inclusive) {
                result.add(pair.second);
            }
            if (((Integer) pair.first).intValue() == stopId) {
                break;
            }
        }
        return result;
    }

    private final List collectSteps(RoutePlan plan) {
        List steps = new LinkedList();
        Route route = plan.route;
        int size = route.segments.size();

        // Leg i runs from stop i to stop i + 1, so the route needs one more stop than segments.
        for(int i = 0; i < size; ++i) {
            Stop from = (Stop)route.stops.get(i);
            Stop to = (Stop)route.stops.get(i + 1);
            RenderStyle segment = (RenderStyle)route.segments.get(i);
            RouteRecord trip = AppResources.getTrips()[plan.tripIndices[i]];
            ArrayList tripSteps = RouteFormatter.getTripStops(trip, plan.lastTimes[i], from, to, new PointMapper(this, segment));
            // Every leg except the last loses its final entry before being appended.
            if(i < size - 1) {
                tripSteps.remove(tripSteps.size() - 1);
            }

            steps.addAll(tripSteps);
        }

        return steps;
    }
}
