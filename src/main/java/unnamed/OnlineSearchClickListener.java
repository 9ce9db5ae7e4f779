/*
 * Starts an online route search for the current endpoints when the mode checker reports mode 0;
 * for any other mode it records the reason and shows that mode's message dialog instead.
 */
package unnamed;

import android.view.View;

final class OnlineSearchClickListener implements View.OnClickListener {
	private PathSearchFragment fragment;

	OnlineSearchClickListener(PathSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.analytics.recordValue("RouteSearch_EndpointOriginsOnlineOnly", fragment.searchKey());
		int mode = fragment.searchMode.getMode();
		if (mode == 0) {
			fragment.resetResultViews();
			fragment.statusView.show(fragment.getString(AppResources.loadingStringResId));
			// Cancels a request still in flight so only the newest one reaches the fragment; the
			// callback ignores cancellations, so the old request shows nothing.
			if (fragment.onlineSearchFuture != null) {
				fragment.onlineSearchFuture.cancel(true);
				fragment.onlineSearchFuture = null;
			}
			fragment.onlineSearchFuture = fragment.router.buildRequest(
					fragment.fromResult, fragment.toResult);
			Async.addCallback(fragment.onlineSearchFuture, new OnlineSearchCallback(fragment));
		} else {
			// No request is made here; mode 2 is logged as 4 and any other nonzero mode as 5.
			fragment.analytics.recordValue(
					"RouteSearch_Online_CountByResult", 
					mode == 2 ? 4 : 5);
			SearchMessageDialog.forMode(mode).show(fragment.getFragmentManager(), SearchDialog.TAG);
		}
	}
}
