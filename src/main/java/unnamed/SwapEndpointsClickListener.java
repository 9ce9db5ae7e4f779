/*
 * Swaps origin and destination and drops the cached results, so refreshEndpoints reruns
 * updateSearch with a fresh local calculation, then refreshes the menu because the favorite pair
 * depends on the order.
 */
package unnamed;

import android.view.View;

final class SwapEndpointsClickListener implements View.OnClickListener {
	private PathSearchFragment fragment;

	SwapEndpointsClickListener(PathSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		PathSearchFragment outer = fragment;
		SearchResult temp = outer.toResult;
		outer.toResult = outer.fromResult;
		outer.fromResult = temp;
		outer.results = null;
		outer.resultsFromOnline = false;
		outer.refreshEndpoints();
		outer.getActivity().invalidateOptionsMenu();
	}
}
