// Stand-in for the support library's RecyclerView: a view that shows an adapter's rows where its layout manager puts them.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.hc;
import unnamed.hj;
import unnamed.hk;
import unnamed.hm;
import unnamed.hp;

public class RecyclerView extends ViewGroup {
  /** Item-touch listeners, asked before the view handles a gesture itself. */
  public final List<hm> k = new ArrayList<>();
  /** The attached rows. */
  public final Children e = new Children();
  public final hp recycler = new hp(this);
  private final List<hj> decorations = new ArrayList<>();
  private final int touchSlop;
  public hc adapter;
  public hk layoutManager;
  private float lastX;
  private float lastY;
  private boolean dragging;

  public RecyclerView(Context context) {
    this(context, null);
  }

  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    setWillNotDraw(false);
  }

  /** Sets the layout manager. */
  public void a(hk layoutManager) {
    this.layoutManager = layoutManager;
    layoutManager.b = this;
    requestLayout();
  }

  public void addItemDecoration(hj decoration) {
    decorations.add(decoration);
    invalidate();
  }

  public void setAdapter(hc adapter) {
    removeAllViews();
    recycler.clear();
    this.adapter = adapter;
    requestLayout();
  }

  /** Adds a row the layout manager places, without a new layout pass. */
  public void attach(View child) {
    addViewInLayout(child, -1, child.getLayoutParams(), true);
    invalidate();
  }

  public void detach(View child) {
    removeViewInLayout(child);
    invalidate();
  }

  @Override
  protected void onMeasure(int widthSpec, int heightSpec) {
    setMeasuredDimension(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(heightSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    if (adapter != null && layoutManager != null) {
      layoutManager.a(recycler);
    }
  }

  @Override
  protected void onDraw(Canvas c) {
    for (hj decoration : decorations) {
      decoration.onDraw(c, this);
    }
  }

  @Override
  protected void dispatchDraw(Canvas c) {
    super.dispatchDraw(c);
    for (hj decoration : decorations) {
      decoration.a(c, this);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    for (hm listener : k) {
      if (listener.a(this, ev)) {
        return true;
      }
    }
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      lastX = ev.getX();
      lastY = ev.getY();
      dragging = false;
    } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
      dragging = Math.abs(ev.getX() - lastX) > touchSlop || Math.abs(ev.getY() - lastY) > touchSlop;
    }
    return dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (layoutManager == null) {
      return false;
    }
    // The listeners see the rest of a gesture the view took over, its lift included.
    if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
      for (hm listener : k) {
        listener.a(this, ev);
      }
    }
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      lastX = ev.getX();
      lastY = ev.getY();
    } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
      int dx = (int) (lastX - ev.getX());
      int dy = (int) (lastY - ev.getY());
      if (dx != 0 && layoutManager.b()) {
        layoutManager.a(dx, recycler);
      }
      if (dy != 0 && layoutManager.c()) {
        layoutManager.b(dy, recycler);
      }
      lastX = ev.getX();
      lastY = ev.getY();
      invalidate();
    }
    return true;
  }

  @Override
  public void requestDisallowInterceptTouchEvent(boolean disallow) {
    for (hm listener : k) {
      listener.a(disallow);
    }
    super.requestDisallowInterceptTouchEvent(disallow);
  }

  /** The attached rows, by index. */
  public final class Children {
    public int a() {
      return getChildCount();
    }

    public View b(int index) {
      return getChildAt(index);
    }
  }
}
