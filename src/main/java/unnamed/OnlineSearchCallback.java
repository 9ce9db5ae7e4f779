package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.CancellationException;

/**
 * Handles the online search result: keeps only displayable journeys and shows them with the online
 * flag set, so no further more-results footer is added.
 */
final class OnlineSearchCallback implements FutureCallback {
	private PathSearchFragment fragment;

	OnlineSearchCallback(PathSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess(Object result) {
		Collection collection = (Collection) result;
		fragment.analytics.recordValue("RouteSearch_Online_CountByResult", 1);
		fragment.onlineSearchFuture = null;
		fragment.analytics.recordCount("RouteSearch_OnlineResultSize", collection.size());
		ArrayList results = new ArrayList(collection.size());
		
		Iterator iterator = collection.iterator();
		
		while (iterator.hasNext()) {
			Journey journey = (Journey) iterator.next();
			if (AppResources.isDisplayable(journey)) {
				results.add(new JourneyItem(journey));
			}
		}
		// Set before showResults because it decides the footer and the empty-list message.
		fragment.resultsFromOnline = true;
		fragment.showResults(results);
	}

	@Override
	public final void onFailure(Throwable t) {
		// Cancellation is logged as 2 and other failures as 3; only a failure shows the error
		// dialog and an empty list, since whoever cancelled has moved on or started a newer request.
		fragment.analytics.recordValue("RouteSearch_Online_CountByResult", 
				(t instanceof CancellationException ? 2 : 3));
		if (t instanceof CancellationException) {
			return;
		}
		
		ErrorDialogHelper.showError(t, fragment.getFragmentManager());
		fragment.resultsFromOnline = false;
		fragment.showResults(new LinkedList());
		fragment.onlineSearchFuture = null;
	}
}
