/*
 * Places children in rows from left to right, starts a new row when the next item would pass the
 * right padding, and can put a divider drawable between neighbouring children. layoutChildren
 * measures every child and divider and stores their rectangles, together with the content size, in
 * a PositionRange. onMeasure builds that result, onLayout reuses it unless the bounds changed, and
 * onDraw paints the divider rectangles from the same cached list, so a layout pass must run before
 * drawing.
 */
package com.google.android.apps.geo.briim.gnobu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.FlowLayoutAttrs;
import unnamed.PositionRange;

/**
 * A layout that places its children from left to right and wraps them onto a new row when the
 * width runs out. An optional divider drawable is drawn between neighbouring children.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Gap in pixels added above each wrapped row and after each child or divider in a row; both
     * stay 0 unless XML attributes set them.
     */
    private int rowSpacing = 0;
    private int columnSpacing = 0;
    /**
     * The divider size comes from the drawable's intrinsic size and is the space layoutChildren
     * reserves for each divider slot.
     */
    private int dividerWidth = 0;
    private int dividerHeight = 0;
    private Drawable divider;

    /**
     * Cache results of most recent layout pass
     */
    private PositionRange flowResult;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecSize =  MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode =  MeasureSpec.getMode(heightMeasureSpec);

        // With an UNSPECIFIED width there is no limit, so all children stay on one row; AT_MOST
        // and EXACTLY wrap at the given width.
        int widthLimit = Integer.MAX_VALUE;
        if (widthSpecMode == MeasureSpec.AT_MOST || widthSpecMode == MeasureSpec.EXACTLY) {
            widthLimit = widthSpecSize;
        }
        flowResult = layoutChildren(widthLimit);

        // flowResult.start holds the content width and flowResult.end the content height;
        // resolveSize keeps, clips or replaces each one according to its spec mode.
        int measuredWidth = resolveSize(widthSpecSize, widthSpecMode, flowResult.start);
        int measuredHeight = resolveSize(heightSpecSize, heightSpecMode, flowResult.end);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }

        // The rectangles from onMeasure are reused; a changed frame reflows the children against r
        // - l, the view's own width, since l and r are in parent coordinates.
        if (flowResult == null || changed) {
            int widthLimit = r - l;
            flowResult = layoutChildren(widthLimit);
        }
        // Entries with index -1 are divider slots, which onDraw paints instead of laying out; a
        // GONE child keeps an empty Rect and is laid out at zero size.
        for (Pair<Integer, Rect> entry : flowResult.offsets) {
            if (entry.first != -1) {
                View child = getChildAt(entry.first);
                Rect offset = entry.second;

                child.layout(offset.left, offset.top, offset.right, offset.bottom);
            }
        }
        // Drawing is switched on only when a divider exists, because onDraw has nothing else to
        // paint.
        setWillNotDraw(divider == null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (divider == null) {
            return;
        }

        for (Pair<Integer, Rect> entry : flowResult.offsets) {
            if (entry.first == -1) {
                Rect offset = entry.second;

                divider.setBounds(offset.left, offset.top, offset.right, offset.bottom);
                divider.draw(canvas);
            }
        }
    }

    private final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray attributeArray =
                context.getTheme().obtainStyledAttributes(attrs, FlowLayoutAttrs.ATTRIBUTE_IDS, 0, 0);
        int dividerId;
        try {
            dividerId = attributeArray.getResourceId(FlowLayoutAttrs.DIVIDER, 0);

            columnSpacing = attributeArray.getDimensionPixelSize(FlowLayoutAttrs.COLUMN_SPACING, 0);
            rowSpacing = attributeArray.getDimensionPixelSize(FlowLayoutAttrs.ROW_SPACING, 0);
        } finally {
            // The array is recycled in finally, and only the resource id is kept so the divider
            // can be loaded after recycling.
            attributeArray.recycle();
        }

        if (dividerId != 0) {
            divider = getResources().getDrawable(dividerId);
            if (divider != null) {
                dividerWidth = divider.getIntrinsicWidth();
                dividerHeight = divider.getIntrinsicHeight();
            } else {
                dividerWidth = dividerHeight = 0;
            }
        }
    }

    /**
     * Example: AT_MOST with a spec of 300 gives 250 for content 250 and 300 for content 400;
     * EXACTLY always returns the spec size.
     */
    private static int resolveSize(int specSize, int specMode, int contentSize) {
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                return specSize;
            case MeasureSpec.AT_MOST:
                return Math.min(contentSize, specSize);
            case MeasureSpec.UNSPECIFIED:
            default:
                return contentSize;
        }
    }

    private final PositionRange layoutChildren(int limit) {

        // Generate a list for all the child views in their flow'ed order.
        // This has extra spaces for dividers.
        List<Pair<Integer, Rect>> offsets = new ArrayList<>(getChildCount() * 2);
        // With a divider, n children give 2n - 1 entries that alternate between child and divider
        // slots, with no divider after the last child.
        for (int i = 0; i < getChildCount(); i++) {
            offsets.add(new Pair<>(i, new Rect()));
            if (divider != null && i < getChildCount() - 1) {
                offsets.add(new Pair<>(-1, new Rect()));
            }
        }

        int currentLeft = getPaddingLeft();
        int currentTop = getPaddingTop();

        // Items must not pass this right edge; each row starts again at the left padding.
        int requestLimit = limit - getPaddingRight();

        int requestWidth = 0;
        int requestHeight = 0;

        for (int i = 0; i < offsets.size(); i++) {
            int index = offsets.get(i).first;
            Rect offset = offsets.get(i).second;

            int width;
            int height;
            if (index == -1) {
                width = dividerWidth;
                height = dividerHeight;
            } else {
                View child = getChildAt(index);
                // A GONE child takes no space, and its Rect stays empty.
                if (child.getVisibility() == GONE) {
                    continue;
                }

                // Measure the child using its declared layout size, disregarding the parent's
                // size constraints.
                LayoutParams layoutParams = child.getLayoutParams();
                // A layout size in pixels becomes EXACTLY, while wrap_content or match_parent
                // under this UNSPECIFIED parent spec becomes UNSPECIFIED, so the child takes its
                // natural size.
                int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(getChildMeasureSpec(unspecified, 0, layoutParams.width),
                        getChildMeasureSpec(unspecified, 0, layoutParams.height));

                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            }

            // Example: limit 100, no padding, column spacing 8 and widths 40, 40, 30 place the
            // first two items at 0..40 and 48..88; then 96 + 30 = 126 > 100 moves the third item
            // to a new row. That row's top is the lowest bottom so far plus rowSpacing, so one
            // tall item pushes the whole next row down.
            if (currentLeft + width > requestLimit) {
                currentLeft = getPaddingLeft();
                currentTop = rowSpacing + requestHeight;
            }

            int currentRight = currentLeft + width;
            int currentBottom = currentTop + height;
            // requestWidth and requestHeight track the furthest right and bottom edges over all
            // rows, measured from the view's left and top.
            requestWidth = currentRight > requestWidth ? currentRight : requestWidth;
            requestHeight = currentBottom > requestHeight ? currentBottom : requestHeight;

            // Find the middle height of the row and then offset the divider accordingly.
            int topOffset = 0;
            if (index == -1) {
                // Centres the divider in the row height reached so far: a row top of 10, a lowest
                // bottom of 50 and a divider height of 10 give (50 - 10 - 10) / 2 = 15, so the
                // divider sits at 25..35. Later, taller children in the row do not move dividers
                // that are already placed.
                topOffset = (requestHeight - currentTop - (currentBottom - currentTop)) / 2;
            }
            offset.set(
                    currentLeft, currentTop + topOffset,
                    currentRight, currentBottom + topOffset);

            // Spacing follows every item, dividers included, so a child and its divider are
            // separated by columnSpacing.
            currentLeft += width + columnSpacing;
        }

        return new PositionRange(requestWidth, requestHeight, offsets);
    }
}
