// Stand-in for the support library's RecyclerView: a view that shows an adapter's rows where its layout manager puts them.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
  /** Item-touch listeners, asked before the view handles a gesture itself. */
  public final List<OnItemTouchListener> mOnItemTouchListeners = new ArrayList<>();
  /** The attached rows. */
  public final ChildHelper mChildHelper = new ChildHelper();
  public final Recycler recycler = new Recycler(this);
  private final List<ItemDecoration> decorations = new ArrayList<>();
  private final int touchSlop;
  public Adapter adapter;
  public LayoutManager layoutManager;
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
  public void setLayoutManager(LayoutManager layoutManager) {
    this.layoutManager = layoutManager;
    layoutManager.mRecyclerView = this;
    requestLayout();
  }

  public void addItemDecoration(ItemDecoration decoration) {
    decorations.add(decoration);
    invalidate();
  }

  public void setAdapter(Adapter adapter) {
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
    // Takes both spec sizes whatever their mode, unlike the support library's RecyclerView, which
    // lets the layout manager measure and can wrap its content.
    setMeasuredDimension(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(heightSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    if (adapter != null && layoutManager != null) {
      layoutManager.onLayoutChildren(recycler);
    }
  }

  @Override
  protected void onDraw(Canvas c) {
    for (ItemDecoration decoration : decorations) {
      decoration.onDraw(c, this);
    }
  }

  @Override
  protected void dispatchDraw(Canvas c) {
    super.dispatchDraw(c);
    for (ItemDecoration decoration : decorations) {
      decoration.onDrawOver(c, this);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    for (OnItemTouchListener listener : mOnItemTouchListeners) {
      if (listener.onInterceptTouchEvent(this, ev)) {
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
      for (OnItemTouchListener listener : mOnItemTouchListeners) {
        listener.onInterceptTouchEvent(this, ev);
      }
    }
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      lastX = ev.getX();
      lastY = ev.getY();
    } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
      // Every move scrolls by its full distance from the last event, with no touch slop before
      // scrolling and no fling after, unlike the support library's RecyclerView.
      int dx = (int) (lastX - ev.getX());
      int dy = (int) (lastY - ev.getY());
      if (dx != 0 && layoutManager.canScrollHorizontally()) {
        layoutManager.scrollHorizontallyBy(dx, recycler);
      }
      if (dy != 0 && layoutManager.canScrollVertically()) {
        layoutManager.scrollVerticallyBy(dy, recycler);
      }
      lastX = ev.getX();
      lastY = ev.getY();
      invalidate();
    }
    return true;
  }

  @Override
  public void requestDisallowInterceptTouchEvent(boolean disallow) {
    for (OnItemTouchListener listener : mOnItemTouchListeners) {
      listener.onRequestDisallowInterceptTouchEvent(disallow);
    }
    super.requestDisallowInterceptTouchEvent(disallow);
  }

  /** The attached rows, by index. */
  public final class ChildHelper {
    public int getChildCount() {
      return RecyclerView.this.getChildCount();
    }

    public View getChildAt(int index) {
      return RecyclerView.this.getChildAt(index);
    }
  }

  /** Makes and binds the rows. */
  public abstract static class Adapter {
    /** Makes a holder for the view type. */
    public abstract ViewHolder onCreateViewHolder(int viewType);

    /** Binds the holder to a position. */
    public abstract void onBindViewHolder(ViewHolder holder, int position);

    /** The item count. */
    public abstract int getItemCount();

    /** The view type at a position. */
    public int getItemViewType(int position) {
      return 0;
    }
  }

  /** One row's view. */
  public static class ViewHolder {
    public final View itemView;
    int viewType;

    public ViewHolder(View itemView) {
      this.itemView = itemView;
    }
  }

  /** Drawing under and over the rows. */
  public static class ItemDecoration {
    /** Draws under the rows. */
    public void onDraw(Canvas c, RecyclerView parent) {
    }

    /** Draws over the rows. */
    public void onDrawOver(Canvas c, RecyclerView parent) {
    }
  }

  /** Places rows and scrolls them. */
  public abstract static class LayoutManager {
    public RecyclerView mRecyclerView;

    /** Lays out the rows. */
    public abstract void onLayoutChildren(Recycler recycler);

    /** Whether it scrolls vertically. */
    public boolean canScrollVertically() {
      return false;
    }

    public int scrollVerticallyBy(int dy, Recycler recycler) {
      return 0;
    }

    /** Whether it scrolls horizontally. */
    public boolean canScrollHorizontally() {
      return false;
    }

    public int scrollHorizontallyBy(int dx, Recycler recycler) {
      return 0;
    }

    public abstract LayoutParams generateDefaultLayoutParams();

    /** The adapter's item count. */
    public int getItemCount() {
      return mRecyclerView == null || mRecyclerView.adapter == null ? 0 : mRecyclerView.adapter.getItemCount();
    }

    /** The attached row count. */
    public int getChildCount() {
      return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
    }

    public View getChildAt(int index) {
      return mRecyclerView.getChildAt(index);
    }

    /** A row's adapter position. */
    public static int getPosition(View child) {
      return ((LayoutParams) child.getLayoutParams()).position;
    }

    /** Attaches a row. */
    public void addView(View child) {
      if (child.getParent() == null) {
        mRecyclerView.attach(child);
      }
    }

    /** Measures a row; a size the params don't fix is left free. */
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
      LayoutParams params = (LayoutParams) child.getLayoutParams();
      // Ignores widthUsed, heightUsed, margins and the parent's size: MATCH_PARENT gets
      // UNSPECIFIED here, whereas the support library measures against the parent and gives
      // MATCH_PARENT its size.
      child.measure(spec(params.width), spec(params.height));
    }

    private static int spec(int size) {
      return size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
          : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    /** The measured height with decoration insets. */
    public int getDecoratedMeasuredHeight(View child) {
      LayoutParams params = (LayoutParams) child.getLayoutParams();
      return child.getMeasuredHeight() + params.mDecorInsets.top + params.mDecorInsets.bottom;
    }

    /** Detaches a row and keeps it for reuse. */
    public void removeAndRecycleView(View child, Recycler recycler) {
      mRecyclerView.detach(child);
      recycler.recycle(child);
    }

    /** Places a row inside its decoration insets. */
    public void layoutDecorated(View child, int left, int top, int right, int bottom) {
      LayoutParams params = (LayoutParams) child.getLayoutParams();
      child.layout(left + params.mDecorInsets.left, top + params.mDecorInsets.top,
          right - params.mDecorInsets.right, bottom - params.mDecorInsets.bottom);
    }

    public int getWidth() {
      return mRecyclerView.getWidth();
    }

    public int getHeight() {
      return mRecyclerView.getHeight();
    }

    public int getPaddingLeft() {
      return mRecyclerView.getPaddingLeft();
    }

    public int getPaddingRight() {
      return mRecyclerView.getPaddingRight();
    }
  }

  /** A row's holder, position and decoration insets. */
  public static class LayoutParams extends ViewGroup.MarginLayoutParams {
    /** Decoration insets; no decoration here adds any. */
    public final Rect mDecorInsets = new Rect();
    ViewHolder holder;
    public int position;

    public LayoutParams(int width, int height) {
      super(width, height);
    }
  }

  /** Item-touch listeners. */
  public interface OnItemTouchListener {
    /** Whether the listener takes the gesture. */
    boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event);

    /** The parent gives up or takes back its own interception. */
    void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);

    void onTouchEvent(MotionEvent event);
  }

  /** Hands out bound rows and keeps detached ones for reuse. */
  public static class Recycler {
    private final RecyclerView view;
    private final SparseArray<List<ViewHolder>> pool = new SparseArray<>();

    public Recycler(RecyclerView view) {
      this.view = view;
    }

    /** A detached row bound to the position. */
    public View getViewForPosition(int position) {
      int type = view.adapter.getItemViewType(position);
      List<ViewHolder> free = pool.get(type);
      ViewHolder holder;
      if (free != null && !free.isEmpty()) {
        holder = free.remove(free.size() - 1);
      } else {
        holder = view.adapter.onCreateViewHolder(type);
        holder.viewType = type;
      }
      view.adapter.onBindViewHolder(holder, position);
      LayoutParams params = holder.itemView.getLayoutParams() instanceof LayoutParams
          ? (LayoutParams) holder.itemView.getLayoutParams() : view.layoutManager.generateDefaultLayoutParams();
      params.holder = holder;
      params.position = position;
      holder.itemView.setLayoutParams(params);
      return holder.itemView;
    }

    void recycle(View child) {
      ViewHolder holder = ((LayoutParams) child.getLayoutParams()).holder;
      List<ViewHolder> free = pool.get(holder.viewType);
      if (free == null) {
        free = new ArrayList<>();
        pool.put(holder.viewType, free);
      }
      free.add(holder);
    }

    public void clear() {
      pool.clear();
    }
  }
}
