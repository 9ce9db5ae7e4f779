package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A {@link RecyclerView} item decoration that draws a line below and to the right of each child.
 */
public final class LineItemDecoration extends RecyclerView.ItemDecoration {

  /**
   * One paint per line direction so the two line colors can be set independently.
   */
  private Paint horizontalPaint = new Paint();
  private Paint verticalPaint = new Paint();

  /**
   * Creates the line drawer.
   *
   * @param horizontalColor the color of the horizontal lines
   * @param verticalColor the color of the vertical lines
   */
  public LineItemDecoration(int horizontalColor, int verticalColor) {
    horizontalPaint.setColor(horizontalColor);
    verticalPaint.setColor(verticalColor);
  }

  @Override
  public final void onDraw(Canvas c, RecyclerView parent) {
    for (int i = 0, count = parent.getChildCount(); i < count; i++) {
      View child = parent.getChildAt(i);
      // Every child is expected to carry the list's margin-aware layout params; any other type
      // fails this cast.
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
      int startX = child.getLeft() - params.leftMargin;
      int endX = child.getRight() + params.rightMargin;
      int startY = child.getTop() - params.topMargin;
      int endY = child.getBottom() + params.bottomMargin;
      // The bottom edge of each child's margin box, drawn from its left margin to its right
      // margin.
      c.drawLine(startX, endY, endX, endY, horizontalPaint);
      // The right edge of each child's margin box; both lines share the corner at (endX, endY).
      c.drawLine(endX, startY, endX, endY, verticalPaint);
    }
  }
}
