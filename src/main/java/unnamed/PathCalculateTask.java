/*
 * Computes offline routes between two coordinate pairs on a background thread and hands them to
 * the fragment as JourneyItems. The stages run in order: find nearby stops for each end, plan
 * routes while polling cancellation through CancelledCheck, select the best routes, then filter
 * them by the time of day. onPostExecute and onCancelled run on the UI thread; only onPostExecute
 * shows results and clears the fragment's calcTask reference.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

final class PathCalculateTask extends AsyncTask {
	private PathSearchFragment fragment;
	/**
	 * Coordinates are integers, the form the fragment produces from getLatE6 and getLngE6.
	 */
	private final int originLat;
	private final int originLng;
	private final int destLat;
	private final int destLng;
	private final AliasedTimer timer;

	@Override
	protected final Object doInBackground(Object[] params) {
		return computeRoutes();
	}

	@Override
	protected final void onCancelled(Object result) {
		timer.stop();
		// -1 marks a cancelled calculation in the same count that otherwise records how many
		// results were found.
		fragment.analytics.recordCount("PathCalculateResultsFound", -1);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Collection collection = (Collection) result;
		timer.stop();
		fragment.analytics.recordCount("PathCalculateResultsFound",
				collection.size());
		fragment.resultsFromOnline = false;
		fragment.showResults(collection);
		// Clearing calcTask here keeps updateSearch from cancelling a task that has already
		// finished.
		fragment.calcTask = null;
	}

	public PathCalculateTask(PathSearchFragment fragment, int originLat, int originLng, int destLat, int destLng) {
		super();
		this.fragment = fragment;
		this.originLat = originLat;
		this.originLng = originLng;
		this.destLat = destLat;
		this.destLng = destLng;
		timer = fragment.analytics.getTimer("PathCalculateTime");
	}

	private Collection computeRoutes() {
		try {
			// Raises the worker thread's priority; if the platform refuses, the search continues
			// at the default priority.
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DISPLAY);
		} catch (SecurityException e) {
			Log.w(PathSearchFragment.TAG, 
					"Unable to adjust thread priority, leaving as default");
		}
		int stopLimit = fragment.getResources().getInteger(
				AppResources.INTEGER_ROUTE_LIMIT);
		List originStops = AppResources.getEndpointStops(originLat, 
				originLng, stopLimit);
		List destStops = AppResources.getEndpointStops(destLat, 
				destLng, stopLimit);
		ElapsedTimer dijkstraTime = new ElapsedTimer(
				fragment.analytics.counters);
		Collection routes = RouteFinder.planRoutes(originStops, 
				destStops, new CancelledCheck(this));
		// Cancellation is checked once, after planning; a cancelled task returns null, and
		// AsyncTask then calls onCancelled instead of onPostExecute.
		if (isCancelled()) {
			fragment.analytics.recordElapsed(dijkstraTime, 
					"PathDijkstraBetweenCancelledTime");
			return null;
		} else {
			Collection selectedPaths = RouteFinder.selectBestRoutes(
					routes, originLat, originLng, destLat, destLng);
			fragment.analytics.recordElapsed(dijkstraTime, 
					"PathDijkstraBetweenTime");
			// Restarts the same timer so PathRankPathsTime covers only selection and filtering,
			// not planning.
			dijkstraTime.restart();
			
			Clock clock = fragment.clock;
			Calendar cal = new GregorianCalendar();
			long now = clock.currentTimeMillis();
			cal.setTimeInMillis(now);
			cal.set(Calendar.HOUR_OF_DAY, 12);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
			// Sets the calendar to today's local noon and subtracts 12 hours, which is midnight
			// except on daylight-saving change days, where it lands one hour off. For example, at
			// 14:30 local on a normal day, seconds is 52200.
			long noon = cal.getTimeInMillis() / 1000L - 43200L;
			long seconds = now / 1000L - noon;
			
			Collection filteredPaths = RouteFinder.filterItineraries(
					selectedPaths, seconds);
			fragment.analytics.recordElapsed(dijkstraTime, 
					"PathRankPathsTime");
			List journeys = new ArrayList(filteredPaths.size());
			
			RoutePlan plan;
			for (Iterator i = filteredPaths.iterator(); i.hasNext();) {
				plan = (RoutePlan) i.next();
				journeys.add(new JourneyItem(plan));
			}
			return journeys;
		}
	}
}
