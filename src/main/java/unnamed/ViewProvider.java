package unnamed;

import android.view.View;

/**
 * A way to fetch views from objects
 */
public abstract class ViewProvider {
	/**
	 * Returns the view for the given id.
	 */
	public abstract View getView(int id);

	public abstract boolean isEmpty();
}
