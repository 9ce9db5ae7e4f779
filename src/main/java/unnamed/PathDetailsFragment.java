/*
 * Shows a route as a list of stops and walking instructions. onCreateView reads the source and
 * destination results and either a ready journey or a legacy route plan, taken from saved state or
 * the arguments. A legacy plan is converted through RouteFormatter, and the estimated duration
 * becomes the header title. buildSteps flattens the legs into StopItems, merging each leg boundary
 * into a single stop, and formatDepartureTimes builds the subtitle of each transit leg's first
 * stop. onSaveInstanceState writes back the built journey and both results.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

/**
 * Displays detailed info about a route.
 */
public class PathDetailsFragment extends BaseMenuFragment {
    public static final String TAG = PathDetailsFragment.class.getSimpleName();

    // Fields specific to this fragment.
    private SearchResult sourceResult;
    private SearchResult destResult;
    private Journey journey;
    /**
     * This is set only in the legacy_journey branch; PathItemClickListener opens the timetable
     * only while it is non-null and the tapped stop has a subtitle.
     */
    RoutePlan legacyJourney;
    private String title;
    private ListView listView;

    /**
     * Reference time for formatDepartureTimes: the first departure is compared with the current
     * time from this clock.
     */
    Clock clock;

    @Override
    public final String getTitle() {
        return getResources().getString(AppResources.pathDetailsTitle);
    }

    @Override
    public final void onCreate(final Bundle onCreateArgs) {
        super.onCreate(onCreateArgs);
        // Because this runs in onCreate, it completes before onCreateView builds the step list.
        AppResources.component(requireContext()).inject(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // Restore from instance if necessary
        Bundle restore = savedInstance == null ? arguments : savedInstance;
        // After recreation the saved state is used instead of the arguments; with neither, nothing
        // can be built, so creation fails at once.
        if (restore == null) {
            throw new RuntimeException("PathDetailsFragment created without settings bundle");
        }

        // Both results are read before the journey because the legacy branch needs them to build
        // the itinerary.
        sourceResult = restore.getParcelable("result_source");
        destResult = restore.getParcelable("result_dest");

        // Fill in journey
        if (restore.containsKey("journey")) {
            // onSaveInstanceState writes only this key, so a bundle saved by this fragment takes
            // this branch and leaves legacyJourney null.
            journey = restore.getParcelable("journey");
        } else if (restore.containsKey("legacy_journey")) {
            legacyJourney = restore.getParcelable("legacy_journey");
            journey = RouteFormatter.buildItinerary(sourceResult, destResult, legacyJourney);
        } else {
            throw new RuntimeException("Expected journey or legacy_journey to be set");
        }
        title = AppResources.formatDuration(requireContext(), journey.getEstimatedDurationSeconds());
        if (journey == null ||
                this.sourceResult == null ||
                this.destResult == null) {
            throw new RuntimeException("PathDetailsFragment created without journey in settings bundle");
        }

        // Inflate the view and its parts.
        View root = inflater.inflate(AppResources.pathDetailsLayout, container, false);

        // Header setup
        TextView header = (TextView) root.findViewById(ResourceIds.headerTitleId);
        header.setText(title);

        // List content
        listView = (ListView) root.findViewById(ResourceIds.stopListId);
        // Taps reach PathItemClickListener, which treats a non-null subtitle as a transit leg's
        // first stop, the only place buildSteps sets one.
        listView.setOnItemClickListener(new PathItemClickListener(this));
        List<StopItem> items = buildSteps(journey);
        StopListAdapter adapter = new StopListAdapter(this, items);
        listView.setAdapter(adapter);
        return root;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("journey", journey);
        outState.putParcelable("result_source", sourceResult);
        outState.putParcelable("result_dest", destResult);
    }

    /**
     * Formats the distinct timestamps for display, separated by spaces. Does not mutate the passed
     * list.
     *
     * @param times list of timestamps
     * @return String with the formatted labels
     */
    private String formatDepartureTimes(List<Timestamp> times) {
        StringBuilder output = new StringBuilder();
        // Starting from the current time means the first label's short form depends on whether it
        // shares a period with now.
        Timestamp previous = Timestamp.fromClock(clock);
        for (int i = 0; i < times.size(); i++) {
            Timestamp current = times.get(i);
            // Consecutive entries with equal epoch seconds are shown once, and index 0 is always
            // shown: seconds [600, 600, 1500] give two labels.
            if (i == 0 || current.getEpochSeconds() != previous.getEpochSeconds()) {
                // shortForm is true when periodOf returns the same value for the previous entry
                // (or now) and this one.
                boolean shortForm = AppResources.periodOf(previous.toDate(), previous.getTimeZone()) ==
                        AppResources.periodOf(current.toDate(), current.getTimeZone());
                String formatted = AppResources.formatTime(current.toDate(), current.getTimeZone(), shortForm);
                // The space goes before every label but the first; since index 0 is always
                // emitted, no leading space appears.
                if (i > 0) {
                    output.append(" ");
                }
                output.append(formatted);
            }
            // previous advances even past skipped duplicates, which hold the same seconds anyway.
            previous = current;
        }
        return output.toString();
    }

    /**
     * Create a list of steps from a journey.
     *
     * @param journey journey to extract steps from
     * @return list of StopItems ready for display
     */
    private final List<StopItem> buildSteps(Journey journey) {
        // LinkedList removes its tail element without shifting any other elements.
        List<StopItem> outSteps = new LinkedList<StopItem>();
        Leg prevLeg = null;
        for (int i = 0, legs = journey.getLegs().size(); i < legs; i++) {
            // Drop the previous leg's final stop, this leg starts there
            if (i > 0) {
                // The prior leg's closing stop is dropped because this leg re-adds the same place
                // as its first stop: a walk gives [A, walk, B], which becomes [A, walk] before a
                // three-point transit leg appends B, C, D.
                outSteps.remove(outSteps.size() - 1);
            }

            JourneyLeg leg = journey.getLegs().get(i);
            // A type 0 leg is handled as walking and yields three items; any other type yields one
            // item per route point.
            if (leg.getType() == 0) {
                // Start walking
                StopItem start = new StopItem();
                start.stopType = 0;
                start.name = leg.getFirstPoint().getDisplayName();
                // leftLeg carries the previous leg, which is null for the first leg, so a start
                // stop connects to what came before.
                start.leftLeg = prevLeg;
                start.rightLeg = Leg.EMPTY;
                outSteps.add(start);

                // Walking distance between the points, rounded to the nearest 50 m
                float[] dist = Point.distanceBetween(leg.getFirstPoint(), leg.getLastPoint());
                final float QUANTIZE_M = 50.f;
                // The distance is rounded to a multiple of 50: 124 m gives round(2.48) = 2, so
                // 100; 20 m gives 0, which selects stayInPlace.
                int distQuantized = (int) (Math.round(dist[0] / QUANTIZE_M) * QUANTIZE_M);

                // Add necessary walking
                StopItem action = new StopItem();
                action.stopType = 2;
                if (distQuantized != 0) {
                    // dist[1] picks the direction word: [45, 135) is left, 135 or more or below
                    // -135 is behind, [-45, 45) is ahead, and the remaining [-135, -45) is right.
                    action.name = getString(
                            AppResources.walkForDistanceFormat,
                            distQuantized,
                            ((dist[1] >= 45) && (dist[1] < 135)) ? getString(AppResources.directionLeft) :
                                    (((dist[1] >= 135) || (dist[1] < -135)) ? getString(AppResources.directionBehind) :
                                            ((dist[1] < 45) && (dist[1] >= -45)) ? getString(AppResources.directionAhead) :
                                                    getString(AppResources.directionRight)));
                } else {
                    action.name = getString(AppResources.stayInPlace);
                }
                action.leftLeg = Leg.EMPTY;
                action.rightLeg = Leg.EMPTY;
                outSteps.add(action);

                // End walking, which might be a transfer
                StopItem end = new StopItem();
                end.stopType = 0;
                end.name = leg.getLastPoint().getDisplayName();
                end.leftLeg = Leg.EMPTY;
                end.rightLeg = Leg.EMPTY;
                outSteps.add(end);
                // Leg.EMPTY, not null, becomes the next leg's first leftLeg after a walk.
                prevLeg = Leg.EMPTY;
            } else {
                int pathPoints = leg.getPointsOnRoute().size();
                for (int ptIdx = 0; ptIdx < pathPoints; ptIdx++) {
                    Point currStep = leg.getPointsOnRoute().get(ptIdx);

                    StopItem stop = new StopItem();
                    // The first and last route points are type 0 and intermediate points type 1; a
                    // one-point leg gives a single type 0 stop.
                    stop.stopType = (ptIdx == 0 || (ptIdx == pathPoints - 1)) ? 0 : 1;
                    stop.name = currStep.getDisplayName();
                    // Only the first point links back to prevLeg; every later point has this leg
                    // on both sides.
                    stop.leftLeg = ((ptIdx == 0) ? prevLeg : Leg.fromLeg(leg));
                    stop.rightLeg = Leg.fromLeg(leg);
                    // Departure times go on the first point only, which PathItemClickListener
                    // relies on to open the timetable.
                    stop.subtitle = ((ptIdx == 0) ? formatDepartureTimes(leg.getDepartureTimes()) : null);
                    outSteps.add(stop);
                }
                prevLeg = Leg.fromLeg(leg);
            }
        }
        // This closes off the last stop's right side and needs at least one item; a journey with
        // no legs throws IndexOutOfBoundsException here.
        outSteps.get(outSteps.size() - 1).rightLeg = null;
        return outSteps;
    }
}
