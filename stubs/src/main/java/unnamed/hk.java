// Stand-in for the support library's RecyclerView.LayoutManager: places rows and scrolls them.
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class hk {
  public RecyclerView b;

  /** Lays out the rows. */
  public abstract void a(hp recycler);

  /** Whether it scrolls vertically. */
  public boolean c() {
    return false;
  }

  public int b(int dy, hp recycler) {
    return 0;
  }

  /** Whether it scrolls horizontally. */
  public boolean b() {
    return false;
  }

  public int a(int dx, hp recycler) {
    return 0;
  }

  public abstract hl a();

  /** The adapter's item count. */
  public int k() {
    return b == null || b.adapter == null ? 0 : b.adapter.a();
  }

  /** The attached row count. */
  public int d() {
    return b == null ? 0 : b.getChildCount();
  }

  public View b(int index) {
    return b.getChildAt(index);
  }

  /** A row's adapter position. */
  public static int b(View child) {
    return ((hl) child.getLayoutParams()).position;
  }

  /** Attaches a row. */
  public void a(View child) {
    if (child.getParent() == null) {
      b.attach(child);
    }
  }

  /** Measures a row; a size the params don't fix is left free. */
  public void a(View child, int widthUsed, int heightUsed) {
    hl params = (hl) child.getLayoutParams();
    child.measure(spec(params.width), spec(params.height));
  }

  private static int spec(int size) {
    return size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
  }

  /** The measured height with decoration insets. */
  public int c(View child) {
    hl params = (hl) child.getLayoutParams();
    return child.getMeasuredHeight() + params.b.top + params.b.bottom;
  }

  /** Detaches a row and keeps it for reuse. */
  public void a(View child, hp recycler) {
    b.detach(child);
    recycler.recycle(child);
  }

  /** Places a row inside its decoration insets. */
  public void a(View child, int left, int top, int right, int bottom) {
    hl params = (hl) child.getLayoutParams();
    child.layout(left + params.b.left, top + params.b.top, right - params.b.right, bottom - params.b.bottom);
  }

  public int e() {
    return b.getWidth();
  }

  public int f() {
    return b.getHeight();
  }

  public int i() {
    return b.getPaddingLeft();
  }

  public int g() {
    return b.getPaddingRight();
  }
}
