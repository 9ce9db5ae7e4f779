/*
 * Gives access to a Fragment's view, read from the fragment's view field on each call.
 */
package unnamed;

import android.view.View;

public class ViewWrapper {
	final Fragment fragment;
	
	public View getView() {
		return fragment.view;
	}

	ViewWrapper(ContainerHost container, Fragment fragment) {
		this.fragment = fragment;
	}
}
