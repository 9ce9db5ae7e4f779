/*
 * Mutable holder for one View reference, read and written directly.
 */
package unnamed;

import android.view.View;

public final class ViewHolder2 {
    public View view;
}
