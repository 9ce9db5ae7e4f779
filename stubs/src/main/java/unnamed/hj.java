// Stand-in for the support library's RecyclerView.ItemDecoration: drawing under and over the rows.
package unnamed;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

public class hj {
  /** Draws under the rows. */
  public void onDraw(Canvas c, RecyclerView parent) {
  }

  /** Draws over the rows. */
  public void a(Canvas c, RecyclerView parent) {
  }
}
