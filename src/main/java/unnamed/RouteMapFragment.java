/*
 * Shows the timetable screen for either a planned journey or a line, chosen in onCreate from the
 * fragment arguments: a RoutePlan under "journey_key" gives a RouteDataSource, and otherwise the
 * line at "route_index" in AppResources.getRoutes() gives a StopOptionsItem that starts in the
 * forward direction. onCreate injects the dependencies and builds the presenter only when none
 * exists yet. onCreateView binds the views, wires the direction button and starts a PageLoadTask
 * through load. The star in the options menu takes its visibility and icon from the presenter, and
 * tapping it flips the favourite and rebuilds the menu.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.geo.briim.gnobu.RouteTextView;

/**
 * The timetable of a line ("route_index") or of a planned journey ("journey_key"): stops down the
 * side, one column per departure. A line can be turned to its other direction and starred.
 */
public class RouteMapFragment extends BaseMenuFragment {
  public static final String TAG = RouteMapFragment.class.getSimpleName();

  RoutePresenter presenter;
  StatusView loadingView;
  RecyclerView recyclerView;
  View directionButton;
  RouteTextView routeText;
  PageLoadTask pageLoadTask;
  FixitChecker fixitChecker;
  UmaLogger analytics;

  @Override
  public String getTitle() {
    return getResources().getString(AppResources.timetableTitle);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before the presenter is built, because StopOptionsItem is handed
    // this.analytics, and only the injector sets that field.
    AppResources.getInjector(getActivity()).visitRouteMapFragment(this);
    // Retained: the presenter, and the direction it shows, outlive a configuration change.
    if (this.presenter == null) {
      RoutePlan plan = (RoutePlan) getArguments().getParcelable("journey_key");
      // Example: arguments with route_index 3 and no journey_key give a StopOptionsItem for the
      // fourth entry of getRoutes(), built with 0 and RouteDirection.FORWARD.
      this.presenter = plan != null ? new RouteDataSource(plan)
          : new StopOptionsItem(getActivity(), AppResources.getRoutes()[getArguments().getInt("route_index")], 0,
              RouteDirection.FORWARD, this.analytics);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(AppResources.routeMapLayout, container, false);
    this.loadingView = new StatusView((TextView) view.findViewById(ResourceIds.timetableLoading));
    this.recyclerView = (RecyclerView) view.findViewById(ResourceIds.timetableGrid);
    this.routeText = (RouteTextView) view.findViewById(ResourceIds.timetableRoute);
    this.directionButton = view.findViewById(ResourceIds.timetableDirection);
    this.directionButton.setOnClickListener(new DirectionClickListener(this));
    // load runs only after every view field is assigned, so the task it starts finds loadingView,
    // recyclerView and routeText set. It runs again each time the view is recreated.
    load();
    return view;
  }

  void load() {
    // Any earlier task is cancelled before a new one starts, so repeated calls to load leave only
    // the newest task as the current pageLoadTask.
    if (this.pageLoadTask != null) {
      this.pageLoadTask.cancel(false);
    }
    this.pageLoadTask = new PageLoadTask(this);
    this.pageLoadTask.execute();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(AppResources.pathSearchMenuResId, menu);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Only a line can be starred; a journey's presenter has no favourite.
    MenuItem star = menu.findItem(ResourceIds.favorite);
    star.setVisible(this.presenter.canBeFavorite());
    // The icon is chosen only when the star is shown. For a journey the item is hidden and keeps
    // its inflated icon.
    if (this.presenter.canBeFavorite()) {
      star.setIcon(this.presenter.isFavorite()
          ? AppResources.favoriteFilledIconResId : AppResources.favoriteOutlineIconResId);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == ResourceIds.favorite) {
      this.presenter.setFavorite(!this.presenter.isFavorite());
      // Rebuilding the menu makes onPrepareOptionsMenu run again, which swaps the star to the icon
      // for the new favourite state.
      getActivity().invalidateOptionsMenu();
      return true;
    }
    // Every item other than the star is left to the superclass.
    return super.onOptionsItemSelected(item);
  }
}
