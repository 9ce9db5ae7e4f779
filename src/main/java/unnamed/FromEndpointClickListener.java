/*
 * Handles taps on the origin row by calling clearEndpoint(1) and then opening the search dialog
 * with request code 1, the origin label and the current origin text.
 */
package unnamed;

import android.view.View;

final class FromEndpointClickListener implements View.OnClickListener {
	private PathSearchFragment fragment;

	FromEndpointClickListener(PathSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.clearEndpoint(1);
		// The last flag is false only when the destination row already shows the my-location
		// label.
		fragment.callbacks.showSearchDialog(
				PathSearchFragment.TAG, 1, 
				fragment.getString(AppResources.fromLabelResId), 
				fragment.fromText.getText().toString(),
				0,
				!fragment.getString(AppResources.myLocationResId).equals(
						fragment.toText.getText().toString()));
	}
}
