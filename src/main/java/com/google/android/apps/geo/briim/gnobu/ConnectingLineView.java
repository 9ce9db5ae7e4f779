package com.google.android.apps.geo.briim.gnobu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AppResources;

/**
 * Helper class used to draw lines connecting one view to a second.  This view must be sibling of
 * the anchor view that it is connecting to.
 */
public class ConnectingLineView extends View {
    public View anchorView;

    public int startColor;
    public int endColor;
    public int lineWidth;

    public Drawable drawable;

    public boolean startDotted;
    public boolean endDotted;

    private final Paint paint = new Paint();

    public ConnectingLineView(Context context) {
        super(context);
    }

    public ConnectingLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConnectingLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (anchorView != null) {
            // The marker is centred vertically on the anchor, which works because both views share
            // a parent and so the same top coordinate space; e.g. anchor top 100, bottom 160,
            // lineWidth 20 gives top 120.
            int top = Math.round(
                    centerOffset(anchorView.getTop(), anchorView.getBottom(), lineWidth));

            int bottom = top + lineWidth;

            Resources resources = getResources();
            float gnobuLineWidth = resources.getDimension(AppResources.connectingLineWidth);
            // The connecting line is centred horizontally in this view; e.g. width 48 and line
            // width 4 gives leftEnd 22 and rightEnd 26.
            float leftEnd = centerOffset(0, getWidth(), gnobuLineWidth);
            float rightEnd = leftEnd + gnobuLineWidth;

            // Draw the start of the line.
            if (startColor != 0) {
                paint.setColor(startColor);

                // The start segment runs from the view top to the marker, and the end segment from
                // the marker to the view bottom.
                drawLine(canvas, startDotted, leftEnd, 0, rightEnd, top);
            }

            // Draw the end of the line.
            if (endColor != 0) {
                paint.setColor(endColor);

                drawLine(canvas, endDotted, leftEnd, bottom, rightEnd, getHeight());
            }

            if (drawable != null) {
                int drawLeft = Math.round(centerOffset(0, getWidth(), lineWidth));
                int drawRight = drawLeft + lineWidth;

                drawable.setBounds(drawLeft, top, drawRight, bottom);
                drawable.draw(canvas);
            }
        }
    }

    private final void drawLine(Canvas canvas, boolean dotted,
            float left, float top, float right, float bottom) {

        if (dotted) {
            Resources resources = getResources();
            double size = resources.getDimension(AppResources.connectingLineDotSize);
            double radius = size / 2;
            double center = (right - left) / 2 + left;

            // Each dot is budgeted one and a half diameters; e.g. 60 px with size 4 gives count 10
            // and space 2, so the last dot ends at 58.
            int count = (int) ((bottom - top) / (size + radius));
            double space;
            if (count > 0) {
                space = (bottom - top - (size * count)) / count;
            } else {
                space = 0;
            }

            double circleY = top + radius + space;
            for (int i = 0; i < count; i++) {
                canvas.drawCircle((float) center, (float) circleY, (float) radius, paint);

                circleY += size + space;
            }
        } else {
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }

    /**
     * Returns where an inner span of length inner starts when centred between offset and outer;
     * e.g. (0, 48, 4) gives 22.
     */
    private static float centerOffset(float offset, float outer, float inner) {
        return ((outer - offset - inner) / 2) + offset;
    }
}
