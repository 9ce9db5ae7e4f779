/*
 * Fragment listing routes in an expandable list with every group expanded, and reporting usage to
 * an injected tracker. The tracker is set in onCreate through the injector's
 * visitRouteListFragment, so the later callbacks rely on onCreate having run. Each resume starts a
 * visibility timer that the next pause stops, and each pause records whether a search result was
 * opened since the previous pause.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RouteListFragment extends BaseMenuFragment implements RouteResultCallback {
    public static final String TAG = RouteListFragment.class.getSimpleName();
    UmaLogger tracker;
    TextView headerView;
    private View rootView;
    private AliasedTimer visibilityTimer;
    private boolean resultClicked = false;

    @Override
    public final String getTitle() {
        return getResources().getString(AppResources.routesTitle);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppResources.getInjector(getContext()).visitRouteListFragment(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        visibilityTimer = tracker.getTimer("RoutesVisibleTime");
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Records 2 if onResult ran since the last pause and 1 otherwise, then clears the flag for
        // the next visible period.
        tracker.recordValue("LineSearchResultAction", resultClicked ? 2 : 1);
        resultClicked = false;
        visibilityTimer.stop();
        visibilityTimer = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Counted on every call, including those that return the cached view below.
        tracker.incrementCounter("RoutesViews");
        // The root view is built once per fragment instance and reused on later calls.
        if (rootView != null) return rootView;

        rootView = inflater.inflate(AppResources.routesLayout, container, false);
        LinearLayout headerLayout = (LinearLayout) rootView.findViewById(ResourceIds.routesHeader);
        TextView titleView = (TextView) headerLayout.findViewById(ResourceIds.routesHeaderTitle);
        headerView = (TextView) headerLayout.findViewById(ResourceIds.routesHeaderDetail);
        titleView.setText(AppResources.routesHeaderText);
        headerLayout.setOnClickListener(new HeaderClickListener(this));
        ExpandableListView listView = (ExpandableListView) rootView.findViewById(android.R.id.list);
        RouteGroupAdapter adapter = new RouteGroupAdapter(getActivity());
        listView.setAdapter(adapter);
        for (int i = 0; i < adapter.getGroupCount(); ++i) {
            listView.expandGroup(i);
        }
        listView.setOnChildClickListener(new RouteChildClickListener(this));
        listView.setOnGroupClickListener(new RouteGroupClickListener(this));
        return rootView;
    }

    @Override
    public final void onResult(int requestId, SearchResult data) {
        resultClicked = true;
        // Opens the timetable for the result's data feed index through the inherited callbacks.
        callbacks.showTimetable(data.getDataFeedIndex());
    }

}
