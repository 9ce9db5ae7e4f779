/*
 * Draws a top-to-bottom gradient shadow across the full width of a RecyclerView and the given
 * height down from its top. It is drawn after the items, so it lies over them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;

final class TopShadowDecoration extends RecyclerView.ItemDecoration {
  private static final int[] shadowColors = new int[] {
      android.graphics.Color.parseColor("#1A000000"), 0x00000000
  };
  private final int shadowHeight;
  private final GradientDrawable shadow;

  @SuppressLint("NewApi")
  public TopShadowDecoration(int shadowHeight) {
    this.shadowHeight = shadowHeight;

    // Below Jelly Bean no drawable is created, and onDrawOver then draws nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      this.shadow = new GradientDrawable();
      this.shadow.setColors(shadowColors);
      this.shadow.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
    } else {
      this.shadow = null;
    }
  }

  @Override
  public final void onDrawOver(Canvas c, RecyclerView parent) {
    if (this.shadow != null) {
      int width = parent.getWidth();
      // The bounds are reset from the current width on every pass, so the shadow follows size
      // changes.
      this.shadow.setBounds(0, 0, width, this.shadowHeight);
      this.shadow.draw(c);
    }
  }
}
