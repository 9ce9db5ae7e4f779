/*
 * Handles taps on the destination row by calling clearEndpoint(2) and then opening the search
 * dialog with request code 2, the destination label and the current destination text.
 */
package unnamed;

import android.view.View;

final class ToEndpointClickListener implements View.OnClickListener {
	private PathSearchFragment fragment;

	ToEndpointClickListener(PathSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		PathSearchFragment outer = fragment;
		outer.clearEndpoint(2);
		// False only when the origin row already shows the my-location label, mirroring the origin
		// listener.
		boolean myLocation = !outer.getString(
				AppResources.myLocationResId).equals(
						outer.fromText.getText().toString());
		outer.callbacks.showSearchDialog(
				PathSearchFragment.TAG, 2, 
				outer.getString(AppResources.toLabelResId), 
				outer.toText.getText().toString(),
				0, myLocation);
	}
}
