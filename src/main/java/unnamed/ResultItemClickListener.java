/*
 * Opens the details for a tapped journey row, after logging the journey type, the tapped position
 * and whether the row came from the offline router (1) or the online one (2).
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

final class ResultItemClickListener implements AdapterView.OnItemClickListener {
	private PathSearchFragment fragment;

	ResultItemClickListener(PathSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The header spacer and the footers carry no data, so their taps give a null item and are
		// ignored.
		JourneyItem item = (JourneyItem) parent.getItemAtPosition(position);
		if (item == null) {
			// We're either clicking the footer or spacer view, return early.
			return;
		}
		fragment.analytics.recordValue("PathJourneySelectedType",
				PathSearchFragment.journeyType(item));
		// ListView positions count the header spacer, so the first journey is logged as position
		// 1.
		fragment.analytics.recordCount("RouteSearch_SelectedIndex", position);
		// Offline rows pass their RoutePlan and online rows their Journey; exactly one of the two
		// is set in each JourneyItem.
		if (item.pathRoute != null) {
			fragment.analytics.recordValue("RouteSearch_SelectedRouter", 1);
			// Report the selected offline route.
			fragment.callbacks.showJourneyDetails(fragment.fromResult, fragment.toResult, item.pathRoute);
		} else {
			fragment.analytics.recordValue("RouteSearch_SelectedRouter", 2);
			fragment.analytics.recordCount("RouteSearch_SelectedIndexOnlineOnly", position);
			// Report the selected online journey.
			fragment.callbacks.showJourneyDetails(fragment.fromResult, fragment.toResult, item.onlineRoute);
		}
	}
}
