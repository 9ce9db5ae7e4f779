/*
 * Runs a route search screen with two endpoints. The origin and destination come from the search
 * dialog through onResult, or from saved state or arguments; each change resets the cached results
 * and calls updateSearch. Once both endpoints are set and neither is a type 5 endpoint waiting for
 * a location, updateSearch starts a PathCalculateTask whose results arrive in showResults. From
 * there, the footer or the empty view can launch an online request, whose callback also ends in
 * showResults. Package-private fields are shared with the listener classes. Only one local task
 * and one online request are tracked at a time; each is cancelled before it is replaced and again
 * in onPause.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.geo.briim.gnobu.MoreResultsView;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Fragment for creating routes between two points.
 */
public class PathSearchFragment extends BaseMenuFragment implements LocationUpdateListener, RouteResultCallback {
	
	/**
	 * Used as the log tag and as the tag passed with search dialog requests.
	 */
	public static final String TAG = PathSearchFragment.class.getSimpleName();
	
	/**
	 * Nothing in this class assigns these collaborators; the inject call in onCreate is the only
	 * place that can fill them before the view is created.
	 */
	Executor executor;
	UmaLogger analytics;
	Clock clock;
	RouteSource router;
	SearchModeChecker searchMode;
	
	/**
	 * One listener instance serves both the empty-results view and the more-results footer.
	 */
	private final View.OnClickListener moreResultsClickListener = new OnlineSearchClickListener(PathSearchFragment.this);
	private MoreResultsView noResultsView;
	private MoreResultsView footerMoreResults;
	/**
	 * Built once in onCreateView; showResults adds it and resetResultViews removes it again.
	 */
	private View footerSpacer;
	
	@Override
	public String getTitle() {
		return getResources().getString(AppResources.pathSearchTitleResId);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Bind this to injector
		AppResources.component(getContext()).inject(this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		analytics.incrementCounter("PathSearchView");
		View fragmentView = inflater.inflate(AppResources.pathSearchLayoutResId, container, false);
		placeholderView = fragmentView.findViewById(ResourceIds.placeHolder);
		
		LinearLayout fromRow = (LinearLayout) fragmentView.findViewById(ResourceIds.fromRow);
		TextView fromLabel = (TextView) fromRow.findViewById(ResourceIds.rowLabel);
		fromText = (TextView) fromRow.findViewById(ResourceIds.rowValue);
		LinearLayout toRow = (LinearLayout) fragmentView.findViewById(ResourceIds.toRow);
		TextView toLabel = (TextView) toRow.findViewById(ResourceIds.rowLabel);
		toText = (TextView) toRow.findViewById(ResourceIds.rowValue);
		resultsList = (ListView) fragmentView.findViewById(ResourceIds.resultsList);
		statusView = new StatusView((TextView) fragmentView.findViewById(ResourceIds.status));
		noResultsView = (MoreResultsView) fragmentView.findViewById(ResourceIds.noResultsView);
		noResultsView.setActionListener(moreResultsClickListener);
		
		toLabel.setText(AppResources.toLabelResId);
		fromLabel.setText(AppResources.fromLabelResId);

		fromRow.setOnClickListener(new FromEndpointClickListener(PathSearchFragment.this));
		toRow.setOnClickListener(new ToEndpointClickListener(PathSearchFragment.this));
		ImageButton swapButton = (ImageButton) fragmentView.findViewById(ResourceIds.swap);
		swapButton.setOnClickListener(new SwapEndpointsClickListener(PathSearchFragment.this));
		resultsList.setOnItemClickListener(new ResultItemClickListener(PathSearchFragment.this));
		
		View spacerView = new View(getActivity());
		spacerView.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT,
				getResources().getDimensionPixelSize(AppResources.headerSpacerHeightResId)));
		spacerView.setBackgroundColor(Color.TRANSPARENT);
		// The header carries no data and is not selectable, so taps on it reach the item listener
		// with a null item.
		resultsList.addHeaderView(spacerView, null, false);
		
		footerSpacer = new View(getActivity());
		footerSpacer.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT,
				getResources().getDimensionPixelSize(AppResources.footerSpacerHeightResId)));
		footerSpacer.setBackgroundColor(Color.TRANSPARENT);
		
		// Saved state takes precedence over the launch arguments. Endpoints already held in memory
		// are kept, so they are not overwritten when the view is recreated.
		Bundle initialState = savedInstanceState != null ? savedInstanceState : getArguments();
		
		if (initialState != null && fromResult == null && toResult == null) {
			fromResult = initialState.getParcelable(FROM_PARAM);
			toResult = initialState.getParcelable(TO_PARAM);
		}
		
		// Clear any arguments
		if (getArguments() != null) {
			// Clearing the arguments stops the initial favorite endpoints from being reapplied
			// later; from then on, onSaveInstanceState carries the endpoints.
			getArguments().clear();
		}
		
		return fragmentView;
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clearing first stops inherited menu items from showing next to this screen's menu.
		menu.clear();
		inflater.inflate(AppResources.pathSearchMenuResId, menu);
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		favoriteItem = menu.findItem(ResourceIds.favorite);
		
		if (toResult != null && fromResult != null 
				&& toResult.getType() != 7 
				&& fromResult.getType() != 7) {
			// Show the favorite button only if both results are specified and neither
			// of them is of type 7.
			canFavorite = true;
			FavoriteItem item = FavoriteItem.create(getContext(), fromResult, toResult);
			favoriteItem.setVisible(true);
			PathFavoriteStore store = PathFavoriteStore.getInstance(getActivity());
			// The icon is rebuilt from the store each time the menu is prepared, so it always
			// matches the saved favorites.
			favoriteItem.setIcon(store.containsFavorite(item)
					? AppResources.favoriteFilledIconResId : AppResources.favoriteOutlineIconResId);
		} else {
			canFavorite = false;
			favoriteItem.setVisible(false);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == ResourceIds.favorite) {
			PathFavoriteStore store = PathFavoriteStore.getInstance(getActivity());
			FavoriteItem favItem = FavoriteItem.create(getActivity(), fromResult, toResult);
			// Toggles the pair: an absent favorite is added and a present one is removed.
			if (!store.containsFavorite(favItem)) {
				analytics.recordValue("FavoritesAdded", 1);
				store.addFavorite(favItem);
			} else {
				analytics.recordValue("FavoritesRemoved", 1);
				store.removeFavorite(favItem);
			}
			AppResources.setFavoriteState(getActivity(), store.containsFavorite(favItem), favItem);
			// Invalidating the menu reruns onPrepareOptionsMenu, which redraws the icon from the
			// new store state.
			getActivity().invalidateOptionsMenu();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * These keys are shared by the launch arguments and the saved instance state.
	 */
	private static final String FROM_PARAM = "from_result";
	private static final String TO_PARAM = "to_result";
	
	/**
	 * Creates a PathSearchFragment initialized with predefined journey endpoints.
	 * It executes a search as soon as the fragment is displayed.
	 * 
	 * @param journey A predefined journey endpoint.
	 */
	public static PathSearchFragment newInstance(FavoriteItem journey) {
		Bundle args = new Bundle();
		args.putParcelable(FROM_PARAM, journey.from);
		args.putParcelable(TO_PARAM, journey.to);
		PathSearchFragment fragment = new PathSearchFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (locationWaitTimer != null) {
			locationWaitTimer.restart();
		}
		if (locationTimer != null) {
			locationTimer.restart();
		}
		// With a pending type 5 endpoint, both endpoints are reapplied so location listening
		// starts again. Otherwise refreshEndpoints reapplies them and also runs updateSearch.
		if (hasCurrentLocation()) {
			// Continue any pending location requests.
			setEndpoint(toResult, toText, 2);
			setEndpoint(fromResult, fromText, 1);
		} else {
			// Refresh the endpoints and start searching.
			refreshEndpoints();
		}
		// A new timer starts on every resume; onPause stops it and drops it, so the two calls must
		// alternate.
		searchTimer = analytics.getTimer("PathSearchVisibleTime");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		if (calcTask != null) {
			calcTask.cancel(true);
			calcTask = null;
		}
		if (onlineSearchFuture != null) {
			onlineSearchFuture.cancel(true);
			onlineSearchFuture = null;
			// The cancellation is recorded here with 2, the same value the online callback uses
			// for a cancelled request.
			analytics.recordValue("RouteSearch_Online_CountByResult", 2);
		}
		
		int action;
		
		// Encodes which endpoints were set when leaving: 1 for neither, 2 for origin only, 3 for
		// destination only, 4 for both.
		if (fromResult != null && toResult != null) {
			action = 4;
		} else if (fromResult == null) {
			action = toResult != null ? 3 : 1;
		} else {
			action = 2;
		}
		analytics.recordValue("PathSearchResultAction", action);
		searchTimer.stop();
		searchTimer = null;
		
		statusView.clear();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (callbacks.getLocationFinder() != null) {
			// Stop location updates if no one else is listening
			LocationFinder listeningState = callbacks.getLocationFinder();
			// Location updates stop only when this fragment was registered and its removal leaves
			// no other listener.
			if (listeningState.listeners.remove(this) && listeningState.listeners.isEmpty()) {
				listeningState.stopListening();
			}
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (fromResult != null) {
			outState.putParcelable(FROM_PARAM, fromResult);
		}
		if (toResult != null) {
			outState.putParcelable(TO_PARAM, toResult);
		}
	}
	
	/**
	 * Packs the origin class into the low 8 bits and the destination class above it; for example,
	 * classes 2 and 5 give 2 + (5 << 8) = 1282.
	 */
	final int searchKey() {
		return UmaLogger.classifyRoute(fromResult) + (UmaLogger.classifyRoute(toResult) << 8);
	}
	
	// UI elements
	private View placeholderView;
	TextView fromText;
	TextView toText;
	StatusView statusView;
	private ListView resultsList;
	// State fields
	SearchResult fromResult, toResult;
	Collection results;
	boolean resultsFromOnline;
	private AliasedTimer searchTimer;
	private ElapsedTimer locationTimer;
	private ElapsedTimer locationWaitTimer;
	// Path task fields
	PathCalculateTask calcTask;
	RouteTask onlineSearchFuture;
	// Path select menu
	private MenuItem favoriteItem;
	private boolean canFavorite;
	
	@Override
	public void onResult(int code, SearchResult result) {
		// Classify the selected result for logging.
		int selectedType;
		// Maps the result type to a logging category; types 4, 8 and above, and negative types
		// throw.
		switch (result.getType()) {
			case 0: {
				boolean bus = false;
				boolean rail = false;
				boolean other = false;
				// For a stop, mode 3 counts as bus and mode 1 as rail; any other mode marks it
				// other and ends the scan. The category is 6 for other, 9 for both, 7 for bus only
				// and 8 for rail only, and a stop with no modes also gets 8.
				for (Integer type : (Collection<Integer>) RouteFormatter.getRouteModes(
						AppResources.getStops()[result.getDataFeedIndex()])) {
					int value = type;
					if (value == 3) {
						bus = true;
					} else if (value == 1) {
						rail = true;
					} else {
						other = true;
						break;
					}
				}
				selectedType = other ? 6 : bus && rail ? 9 : bus ? 7 : 8;
				break;
			}
			case 1:
				selectedType = 2;
				break;
			case 2:
				selectedType = 3;
				break;
			case 3:
				selectedType = 4;
				break;
			case 5:
			case 6:
				selectedType = 5;
				break;
			case 7:
				selectedType = 6;
				break;
			default:
				throw new RuntimeException("Unexpected search result type: " + result.getType());
		}
		analytics.recordValue("PathSearchResultSelectedType", selectedType);
		
		// Code 2 sets the destination and code 1 the origin; any other code throws after the type
		// has already been logged.
		if (code == 2) {
			toResult = result;
			setEndpoint(result, toText, 2);
		} else {
			if (code != 1) {
				throw new RuntimeException("Unexpected requestTag: " + code);
			}
			
			fromResult = result;
			setEndpoint(result, fromText, 1);
		}
		
		if (toResult != null && fromResult != null) {
			analytics.recordValue("RouteSearch_EndpointOrigins", searchKey());
		}
		
		getActivity().invalidateOptionsMenu();
		// Dropping the cached results forces updateSearch to start a fresh local calculation
		// instead of redisplaying old results.
		results = null;
		resultsFromOnline = false;
		updateSearch();
	}
	
	/**
	 * Shows the endpoint's name, or blank text for null. A null endpoint brings back the
	 * placeholder, and a type 5 endpoint starts location listening if this fragment is the first
	 * listener.
	 */
	private void setEndpoint(SearchResult result, TextView endpointText, int code) {
		endpointText.setText(result == null ? "" : result.getName());
		
		if (result == null) {
			resetResultViews();
			placeholderView.setVisibility(View.VISIBLE);
		} else {
			if (result.getType() == 5) {
				if (locationTimer == null) {
					locationTimer = new ElapsedTimer(analytics.counters);
				}
				
				// Request location updates if we're not already receiving them.
				LocationFinder suggestions = callbacks.getLocationFinder();
				// The set add returns true only for a new registration, and a size of 1 means no
				// one else had started the finder yet.
				if (suggestions.listeners.add(this) && suggestions.listeners.size() == 1) {
					NetworkInfo dataInfo = suggestions.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
					boolean dataConnected = dataInfo != null && dataInfo.isConnected();
					NetworkInfo wifiInfo = suggestions.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
					boolean wifiConnected = wifiInfo != null && wifiInfo.isConnected();
					
					// If we have no connectivity, show a warning to the user
					if (!dataConnected && !wifiConnected) {
						new AlertDialog.Builder(suggestions.activity)
								.setTitle(suggestions.activity.getResources().getString(AppResources.noNetworkTitleResId))
								.setMessage(suggestions.lastLocation != null 
										? AppResources.noNetworkNotHereMessageResId
										: AppResources.noNetworkMessageResId)
								.setNegativeButton(AppResources.dismissStringResId, new LastLocationClickListener(suggestions))
								.setOnCancelListener(new LastLocationCancelListener(suggestions))
								.create().show();
						suggestions.markNoNetworkDialogShown();
					} else if (suggestions.providerType == 2) {
						if (!suggestions.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
							// Ask the user to turn on the location provider
							new AlertDialog.Builder(suggestions.activity)
									.setTitle(suggestions.activity.getResources().getString(AppResources.locationOffTitleResId))
									.setMessage(suggestions.lastLocation != null 
											? AppResources.locationOffNotHereMessageResId
											: AppResources.locationOffMessageResId)
									.setNegativeButton(AppResources.notNowStringResId, new LastLocationClickListener(suggestions))
									.setPositiveButton(AppResources.settingsStringResId, new LocationOffPositiveListener(suggestions))
									.setOnCancelListener(new LastLocationCancelListener(suggestions))
									.create().show();
							suggestions.markLocationOffDialogShown();
						} else {
							// Requests network-provider updates at most every 2500 ms or every 200
							// m of movement.
							suggestions.locationManager.requestLocationUpdates(
									LocationManager.NETWORK_PROVIDER, 2500, 200, suggestions.locationListener);
						}
					} else if (suggestions.providerType == 1) {
						suggestions.client.registerCallbacks(suggestions);
						suggestions.client.registerFailedListener(suggestions);
						if (!suggestions.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
							// If location is off, build a request to turn it on.
							LocationSettingsBuilder locationRequest = new LocationSettingsBuilder();
							LocationRequest request = LocationFinder.createLocationRequest();
							locationRequest.locationRequests.add(request);
							// If location is off, builds a settings check for the same request
							// with alwaysShow set, and sends the result back to the finder.
							locationRequest.alwaysShow = true;
							
							LocationServices.settingsApi.checkLocationSettings(suggestions.client,
									new LocationSettingsRequest(locationRequest.locationRequests,
											locationRequest.alwaysShow, false, false))
									.setResultCallback(suggestions);
						}
					} else {
						throw new IllegalStateException("Invalid providerType: " + suggestions.providerType);
					}
				}
			}
			
			// When this endpoint waits for a location but the other is already set, the loading
			// status appears now, and the wait timer starts only once.
			if (hasCurrentLocation() && (code == 1 ? toResult : fromResult) != null) {
				resetResultViews();
				statusView.show(getString(AppResources.loadingStringResId));
				if (locationWaitTimer == null) {
					locationWaitTimer = new ElapsedTimer(analytics.counters);
				}
			}
		}
	}
	
	/**
	 * Removes a type 5 endpoint. Once no type 5 endpoint remains, it drops both location timers
	 * and the status text, so a later location does not record stale times.
	 */
	final void clearEndpoint(int code) {
		if (code == 1 && fromResult != null
				&& fromResult.getType() == 5) {
			fromResult = null;
		} else if (toResult != null && toResult.getType() == 5) {
			toResult = null;
		}
		if (!hasCurrentLocation()) {
			locationTimer = null;
			locationWaitTimer = null;
			statusView.clear();
		}
	}
	
	/**
	 * Returns 1 if any leg has a type other than 3 or 1. Otherwise it returns 4 for bus and rail,
	 * 2 for bus only, and 3 for rail only or no legs; for example, legs of types 3, 3 and 1 give
	 * 4.
	 */
	static int journeyType(JourneyItem item) {
		boolean bus = false;
		boolean rail = false;
		for (RouteDescription leg : (List<RouteDescription>) item.legs) {
			if (leg.getType() == 3) {
				bus = true;
			} else if (leg.getType() != 1) {
				// Any other leg type
				return 1;
			} else {
				rail = true;
			}
		}
		return bus && rail ? 4 : bus ? 2 : 3;
	}
	
	/**
	 * Reapplies the origin before the destination, then runs updateSearch once.
	 */
	final void refreshEndpoints() {
		setEndpoint(fromResult, fromText, 1);
		setEndpoint(toResult, toText, 2);
		updateSearch();
	}
	
	/* Shows the results, or starts a local route calculation once both endpoints are known. */
	private void updateSearch() {
		boolean favoriteUpdated;
		// Stops here when an endpoint is missing or still waiting for a location. The inner test
		// shows the placeholder for a missing endpoint and the loading text when only a location
		// is awaited.
		if (toResult == null || fromResult == null || hasCurrentLocation()) {
			// At least one of the results isn't set yet, or
			// one of the setEndpoint calls is still waiting for the user's location.
			resetResultViews();
			if (toResult == null || fromResult == null || !hasCurrentLocation()) {
				placeholderView.setVisibility(View.VISIBLE);
			} else {
				statusView.show(getString(AppResources.loadingStringResId));
			}
			
			// The favorite button has to be hidden if it is shown.
			favoriteUpdated = canFavorite;
		} else {			
			// LocationWaitTime is recorded once, when a type 6 endpoint is present and a wait
			// timer was running.
			if ((toResult.getType() == 6
					|| fromResult.getType() == 6)
					&& locationWaitTimer != null) {
				analytics.recordElapsed(locationWaitTimer, "LocationWaitTime");
				locationWaitTimer = null;
			}
			
			// Both endpoints are set, so we're calculating a path.
			placeholderView.setVisibility(View.GONE);
			// Cached results, local or online, are shown again without recalculating; for example,
			// after a resume.
			if (results != null) {
				// We've either searched locally or online, therefore show the results.
				showResults(results);
			} else {
				resetResultViews();
				statusView.show(getString(AppResources.loadingStringResId));
				// A running calculation is cancelled before a new one starts, so only the latest
				// endpoints deliver results.
				if (calcTask != null) {
					calcTask.cancel(true);
					calcTask = null;
				}
				calcTask = new PathCalculateTask(
						PathSearchFragment.this, fromResult.getLatE6(), fromResult.getLngE6(), toResult.getLatE6(), toResult.getLngE6());
				calcTask.executeOnExecutor(executor);
			}
			
			// Show favorite menu item if we haven't already.
			favoriteUpdated = !canFavorite;
		}
		if (favoriteUpdated) {
			// Refresh the action bar if the favorites menu item has changed.
			getActivity().invalidateOptionsMenu();
		}
	}
	
	/**
	 * Stores the collection so updateSearch can show it again. A non-empty list gets the adapter
	 * and footers; an empty list shows the no-results view.
	 */
	final void showResults(Collection results) {
		// Update state field and show the results.
		this.results = results;
		resetResultViews();
		if (results.size() != 0) {
			// resetResultViews has just removed both footers, so the count is normally zero and
			// the spacer is added again.
			boolean adjustPadding = resultsList.getFooterViewsCount() == 0;
		
			// Offer online results only if no journey is a single leg and none has a leg of type 1.
			boolean offerMore = true;
			journeys:
			for (Iterator i = results.iterator(); i.hasNext();) {
				JourneyItem item = (JourneyItem) i.next();
				if (item.legs.size() == 1) {
					offerMore = false;
					break;
				}
				for (Iterator j = item.legs.iterator(); j.hasNext();) {
					if (((RouteDescription) j.next()).getType() == 1) {
						offerMore = false;
						break journeys;
					}
				}
			}
			
			// Add the "more results" footer view if the results are from the local router.
			if (offerMore && !resultsFromOnline) {
				footerMoreResults = new MoreResultsView(getContext());
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				footerMoreResults.setLayoutParams(params);
				footerMoreResults.setMessageResId(AppResources.moreResultsStringResId, true);
				footerMoreResults.setActionListener(moreResultsClickListener);
				footerMoreResults.setPadding(0, 0, 0, 0);
				// The more-results footer is added before the spacer, so the spacer stays last in
				// the list.
				resultsList.addFooterView(footerMoreResults);
			}
			
			// Add padding if needed.
			if (adjustPadding) {
				resultsList.addFooterView(footerSpacer);
			}
			
			resultsList.setVisibility(View.VISIBLE);
			resultsList.setAdapter(new RouteListAdapter(PathSearchFragment.this, results));
		} else {
			noResultsView.setVisibility(View.VISIBLE);
			// An empty online result shows a plain message, while an empty local result invites an
			// online search and uses the same true flag as the footer.
			if (resultsFromOnline) {
				noResultsView.setMessageResId(AppResources.noResultsStringResId, false);
			} else {
				noResultsView.setMessageResId(AppResources.tryOnlineSearchStringResId, true);
			}
		}
	}
	
	
	/**
	 * Hides every result view and removes both footers; because showResults calls it first,
	 * footers never pile up across repeated results.
	 */
	final void resetResultViews() {
		statusView.clear();
		resultsList.setVisibility(View.GONE);
		placeholderView.setVisibility(View.GONE);
		noResultsView.setVisibility(View.GONE);
		if (footerMoreResults != null) {
			resultsList.removeFooterView(footerMoreResults);
		}
		resultsList.removeFooterView(footerSpacer);
		footerMoreResults = null;
	}
	
	@Override
	public void onLocationChanged(Location location) {
		// Ignored once the view is gone, or when no endpoint waits for a location.
		if (getView() != null && hasCurrentLocation()) {
			analytics.recordValue("LocationResult", 1);
			// Use the location to set the endpoint.
			int endpoint = fromResult != null && fromResult.getType() == 5 
					? 1 : 2;
			SearchResult result = SearchResult.create(getActivity().getString(AppResources.myLocationResId),
					(int) (location.getLatitude() * 1e6), (int) (location.getLongitude() * 1e6)); 
			onResult(endpoint, result);
				
			// Recorded after onResult has applied the new endpoint; the timer is then dropped so a
			// later fix does not record it again.
			analytics.recordElapsed(locationTimer, "LocationAcquisitionTime");
			locationTimer = null;
		}
	}
	
	@Override
	public void onFusedLocation(Location location) {
		analytics.recordValue("LocationResult", 3);
		if (location != null) {
			onLocationChanged(location);
			Toast.makeText(getActivity(), getString(AppResources.locationAcquiredResId), Toast.LENGTH_LONG).show();
		} else {
			// A null location abandons the pending endpoint rather than leaving it waiting.
			clearCurrentLocation();
		}
	}
	
	@Override
	public void onNetworkLocation(Location location) {
		analytics.recordValue("LocationResult", 4);
		if (location != null) {
			onLocationChanged(location);
			Toast.makeText(getActivity(), getString(AppResources.locationAcquiredResId), Toast.LENGTH_LONG).show();
		} else {
			clearCurrentLocation();
		}
	}
	
	/**
	 * Clears the current location.
	 */
	private void clearCurrentLocation() {
		// Checks the origin first. The text is blanked directly because setEndpoint is not called
		// on this path.
		if (hasCurrentLocation()) {
			if (fromResult != null && fromResult.getType() == 5) {
				fromResult = null;
				clearEndpoint(1);
				fromText.setText("");
			} else if (toResult != null && toResult.getType() == 5) {
				toResult = null;
				clearEndpoint(2);
				toText.setText("");
			}
		}
	}
	
	@Override
	public void onLocationFailed() {
		// The failure is logged and shown only while the view exists.
		if (getView() != null) {
			analytics.recordValue("LocationResult", 2);
			Toast.makeText(getActivity(), AppResources.locationFailedResId, Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Returns true if either endpoint is a type 5 search result.
	 */
	private boolean hasCurrentLocation() {
		return (toResult != null && toResult.getType() == 5)
				|| (fromResult != null && fromResult.getType() == 5);
	}
}
