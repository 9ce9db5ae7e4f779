/*
 * Draws over each visible RecyclerView child a colored strip on its left edge when it carries a
 * TAG_COLOR tag, and an elevation effect when it carries an ELEVATION tag. Paints are cached per
 * color, so each distinct color allocates one Paint.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public final class TagColorDecoration extends RecyclerView.ItemDecoration {
  private static final int[] shadowColors = new int[] {
    android.graphics.Color.parseColor("#1A000000"), 0x00000000 };
  private final int stripWidth;
  private final SparseArray paintCache = new SparseArray();
  private final GradientDrawable shadow;

  @SuppressLint("NewApi")
  public TagColorDecoration(int stripWidth) {
    this.stripWidth = stripWidth;
    // The gradient is built only for Jelly Bean through KitKat. Lollipop and later use
    // setElevation instead, and older versions draw no shadow.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
        Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      shadow = new GradientDrawable();
      shadow.setColors(shadowColors);
      shadow.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
    } else {
      shadow = null;
    }
  }

  @Override
  public final void onDrawOver(Canvas c, RecyclerView parent) {
    int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);
      Object tagObj = child.getTag(ResourceIds.TAG_COLOR);
      if (stripWidth > 0 && null != tagObj) {
        // The tag must be an Integer color, and any other type throws ClassCastException.
        int color = (Integer) tagObj;
        Paint paint = (Paint) paintCache.get(color);
        if (null == paint) {
          paint = new Paint();
          paint.setColor(color);
          paintCache.put(color, paint);
        }

        RecyclerView.LayoutParams params =
            (RecyclerView.LayoutParams) child.getLayoutParams();
        // Margins are included so the strip covers the child's whole slot, starting at the outer
        // edge of its left margin.
        int left = child.getLeft() - params.leftMargin;
        int top = child.getTop() - params.topMargin;
        int bottom = child.getBottom() + params.bottomMargin;

        c.drawRect(left, top, left + stripWidth, bottom, paint);
      }

      tagObj = child.getTag(ResourceIds.ELEVATION);
      if (tagObj != null) {
        int elevation = (Integer) tagObj;
        // Use the view elevation on L, otherwise draw the shadow on earlier platforms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          child.setElevation(elevation);
        } else if (shadow != null) {
          // The shadow is a horizontal band elevation wide, placed just right of the child and
          // matching the child's height.
          shadow.setBounds(
              child.getRight(), child.getTop(),
              child.getRight() + elevation, child.getBottom());
          shadow.draw(c);
        }
      }
    }
  }
}
