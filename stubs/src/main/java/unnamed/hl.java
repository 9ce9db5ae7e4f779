// Stand-in for the support library's RecyclerView.LayoutParams: a row's holder, position and decoration insets.
package unnamed;

import android.graphics.Rect;

public class hl extends LayoutParams {
  /** Decoration insets; no decoration here adds any. */
  public final Rect b = new Rect();
  hw holder;
  int position;

  public hl(int width, int height) {
    super(width, height);
  }
}
