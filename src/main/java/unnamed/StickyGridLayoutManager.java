/*
 * Lays out a grid of cells beside a fixed-width strip of header views, scrolling both ways while
 * the strip stays put sideways. Adapter positions 0 to spanCount-1 are the header views, one per
 * row, and each later block of spanCount positions is one column of cells. The first layout
 * measures a cell width from the last item and each row's height; after that, every layout pass
 * and every scroll that changes the visible set finds the visible rows and columns with rowRange
 * and columnRange and places views through fillRange, while other scrolls just shift the attached
 * views. A press that starts in the strip blocks horizontal scrolling until the touch ends.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class StickyGridLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.OnItemTouchListener {
    /**
     * Number of cell columns; it caps columnRange and sets the horizontal scroll limit.
     */
    private final int columnTotal;
    /**
     * Number of rows and header views, the length of rowHeights, and the step between columns in
     * adapter positions.
     */
    private final int spanCount;
    /**
     * Width in pixels of the header strip; cells are placed to its right.
     */
    private final int padding;
    /**
     * Current scroll offsets in pixels, each kept between 0 and its limit by clamp.
     */
    private int horizontalOffset;
    private int verticalOffset;
    private int totalHeight;
    /**
     * Cell width including decoration; it is 0 until the first layout measures it, and scroll
     * calls move nothing until then.
     */
    private int columnWidth;
    private int maxRowHeight;
    private final int[] rowHeights;
    /**
     * Cleared when a child disallows interception, so that child's next press in the strip doesn't
     * block horizontal scrolling.
     */
    private boolean swipeDisabled;
    /**
     * Set by a press that starts in the strip, turning off horizontal scrolling until it is
     * cleared after release.
     */
    boolean scrollBlocked;

    public StickyGridLayoutManager(int cols, int rows, int cellPadding) {
        this.spanCount = cols;
        this.columnTotal = rows;
        this.padding = cellPadding;
        this.rowHeights = new int[this.spanCount];
        this.columnWidth = 0;
        this.maxRowHeight = 0;
        this.swipeDisabled = true;
        this.scrollBlocked = false;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler) {
        // With no items there is nothing to measure or place.
        if (this.getItemCount() == 0) {
            return;
        }
        // Measure the cell size and the row heights once, on the first layout pass
        if (this.getChildCount() == 0 && this.columnWidth == 0) {
            // The last item sets the width of every column and the least height of every row.
            View view = recycler.getViewForPosition(this.getItemCount() - 1);
            this.addView(view);
            this.measureChildWithMargins(view, 0, 0);
            Rect rect = ((RecyclerView.LayoutParams)view.getLayoutParams()).mDecorInsets;
            int width = view.getMeasuredWidth() + rect.left;
            this.columnWidth = width + rect.right;
            this.maxRowHeight = this.getDecoratedMeasuredHeight(view);
            this.removeAndRecycleView(view, recycler);
            this.totalHeight = 0;
            int row = 0;
            while (row < this.spanCount) {
                view = recycler.getViewForPosition(row);
                this.addView(view);
                this.measureChildWithMargins(view, 0, 0);
                // Each row is as tall as its header view, but never shorter than that last item;
                // e.g. headers 40 and 60 with a 48 item give rows 48 and 60 and totalHeight 108.
                this.rowHeights[row] = Math.max(this.getDecoratedMeasuredHeight(view), this.maxRowHeight);
                this.totalHeight += this.rowHeights[row];
                this.removeAndRecycleView(view, recycler);
                ++row;
            }
        }
        this.fillRange(recycler, this.rowRange(this.verticalOffset), this.columnRange(this.horizontalOffset));
    }

    @Override
    public final boolean canScrollVertically() {
        return true;
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler) {
        if (this.columnWidth == 0) {
            // Before measurement, dy is reported as consumed without moving anything.
            return dy;
        }
        int oldOffset = this.verticalOffset;
        // The limit is content height less view height; if the content is shorter, the offset
        // stays 0.
        this.verticalOffset = StickyGridLayoutManager.clamp(oldOffset, dy, this.totalHeight - this.getHeight());
        int delta = this.verticalOffset - oldOffset;
        ItemRange oldRows = this.rowRange(oldOffset);
        ItemRange newRows = this.rowRange(this.verticalOffset);
        // When the same rows stay visible, all attached views, headers included, just move by the
        // change instead of being laid out again.
        if (oldRows.sameRange(newRows)) {
            int shift = -delta;
            if (this.mRecyclerView != null) {
                RecyclerView recyclerView = this.mRecyclerView;
                int childCount = recyclerView.mChildHelper.getChildCount();
                int index = 0;
                while (index < childCount) {
                    View view = recyclerView.mChildHelper.getChildAt(index);
                    view.offsetTopAndBottom(shift);
                    ++index;
                }
            }
        } else {
            this.fillRange(recycler, newRows, this.columnRange(this.horizontalOffset));
        }
        return dy;
    }

    @Override
    public final boolean canScrollHorizontally() {
        return !this.scrollBlocked;
    }

    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler) {
        // Nothing moves until measurement, or while a press in the strip has blocked horizontal
        // scrolling.
        if (this.columnWidth == 0 || this.scrollBlocked) {
            return dx;
        }
        int oldOffset = this.horizontalOffset;
        // E.g. 10 columns 100 wide with a 300 span cap the offset at 700.
        this.horizontalOffset = StickyGridLayoutManager.clamp(oldOffset, dx, this.columnTotal * this.columnWidth - this.viewportSpan());
        int delta = this.horizontalOffset - oldOffset;
        ItemRange oldColumns = this.columnRange(oldOffset);
        ItemRange newColumns = this.columnRange(this.horizontalOffset);
        if (oldColumns.sameRange(newColumns)) {
            int childCount = this.getChildCount();
            int index = 0;
            while (index < childCount) {
                View view = this.getChildAt(index);
                // The row header views stay in place
                if (StickyGridLayoutManager.getPosition(view) >= this.spanCount) {
                    view.offsetLeftAndRight(-delta);
                }
                ++index;
            }
        } else {
            this.fillRange(recycler, this.rowRange(this.verticalOffset), newColumns);
        }
        return dx;
    }

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static int clamp(int offset, int delta, int max) {
        // E.g. offset 100 and delta 50 with max 120 give 120; a negative max always yields 0.
        return Math.max(Math.min(offset + delta, max), 0);
    }

    private final void fillRange(RecyclerView.Recycler recycler, ItemRange rows, ItemRange columns) {
        // Attached views are keyed by adapter position, so cells that stay visible are reused
        // rather than fetched again.
        SparseArray attached = new SparseArray();
        int childCount = this.getChildCount();
        int index = 0;
        while (index < childCount) {
            View view = this.getChildAt(index);
            attached.put(StickyGridLayoutManager.getPosition(view), view);
            ++index;
        }
        this.layoutCells(recycler, attached, rows, columns);
        this.layoutSpan(recycler, rows);
        index = 0;
        // layoutCells takes only cell positions out of the map, so every view still in it, header
        // positions included, is removed and recycled after the new layout.
        while (index < attached.size()) {
            this.removeAndRecycleView((View)attached.valueAt(index), recycler);
            ++index;
        }
    }

    private final void layoutCells(RecyclerView.Recycler recycler, SparseArray<View> attached, ItemRange rows, ItemRange columns) {
        int column = columns.start;
        while (column < columns.end) {
            int row = rows.start;
            while (row < rows.end) {
                // Columns follow the header block: with spanCount 3, column 0 row 1 is position 4.
                int position = (column + 1) * this.spanCount + row;
                View view = (View)attached.get(position);
                if (view != null) {
                    attached.remove(position);
                } else {
                    view = recycler.getViewForPosition(position);
                    this.addView(view);
                }
                this.measureChildWithMargins(view, 0, 0);
                int top = (Integer)rows.offsets.get(row - rows.start);
                int left = (Integer)columns.offsets.get(column - columns.start);
                // Cells sit right of the strip at padding plus the column offset, one columnWidth
                // wide and as tall as their row.
                this.layoutDecorated(view, this.padding + left, top, left + this.padding + this.columnWidth, top + this.rowHeights[row]);
                ++row;
            }
            ++column;
        }
    }

    private final void layoutSpan(RecyclerView.Recycler recycler, ItemRange rows) {
        int row = rows.start;
        while (row < rows.end) {
            // Header views are fetched for each visible row and placed from x 0 to padding, so
            // they never shift sideways.
            View view = recycler.getViewForPosition(row);
            this.addView(view);
            this.measureChildWithMargins(view, 0, 0);
            this.layoutDecorated(view, 0, (Integer)rows.offsets.get(row - rows.start), this.padding, (Integer)rows.offsets.get(row - rows.start) + this.rowHeights[row]);
            ++row;
        }
    }

    private ItemRange columnRange(int offset) {
        // Example: width 100, offset 250, span 300 and 10 columns give columns 2 to 6 with offsets
        // -50, 50, 150, 250; the added column covers one that is partly shown.
        int first = Math.min(offset / this.columnWidth, this.columnTotal);
        int last = Math.min((this.viewportSpan() + offset) / this.columnWidth + 1, this.columnTotal);
        int remainder = offset - this.columnWidth * first;
        ArrayList<Integer> offsets = new ArrayList<Integer>(last - first);
        int index = 0;
        while (index < last - first) {
            offsets.add(this.columnWidth * index - remainder);
            ++index;
        }
        return new ItemRange(first, last, offsets);
    }

    private ItemRange rowRange(int offset) {
        ArrayList<Integer> offsets = new ArrayList<Integer>();
        int height = this.getHeight();
        int top = 0;
        int first = -1;
        int row = 0;
        while (row < this.spanCount) {
            // A row becomes the first visible one once its bottom passes offset; a row starting at
            // or below offset plus view height ends the scan.
            if (first == -1 && this.rowHeights[row] + top > offset) {
                first = row;
            }
            if (top >= offset + height) break;
            if (first != -1) {
                offsets.add(top - offset);
            }
            top += this.rowHeights[row];
            ++row;
        }
        int count = offsets.size();
        // Example: heights 40, 50, 60 with offset 45 and height 70 give rows 1 to 3 with tops -5
        // and 45; an offset past all rows gives -1 to -1, so nothing is placed.
        return new ItemRange(first, first + count, offsets);
    }

    private final int viewportSpan() {
        // Width left for cells after the strip and horizontal padding, never below 0.
        return Math.max(this.getWidth() - this.padding - this.getPaddingLeft() - this.getPaddingRight(), 0);
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Only a press left of padding blocks, and only while no child has disallowed
            // interception.
            boolean blocked = this.swipeDisabled && motionEvent.getX() < (float)this.padding;
            this.scrollBlocked = blocked;
        } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            // Clearing is posted, so the block lasts until the queued runnable runs after the
            // release.
            recyclerView.post(new ClearScrollBlockRunnable(this));
        }
        // Always false, so the RecyclerView keeps the gesture and this listener only watches it.
        return false;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallow) {
        // A child asking not to be intercepted clears swipeDisabled, and allowing it again sets
        // it.
        this.swipeDisabled = !disallow;
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
        throw new RuntimeException("Unexpected: " + motionEvent);
    }
}
