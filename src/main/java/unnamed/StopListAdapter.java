/*
 * Adapter that draws the stop rows of a PathDetailsFragment, reusing row views through
 * StopViewHolder tags. Each bind first resets the title decoration and hides the optional views.
 * It then styles the row by stopType: 0 for stations, which may show the next leg's route, a
 * subtitle and a ride indicator; 1 for plain stops; and 2 for endpoints, which get an icon and
 * padding. Next it sets up the connecting line, taking colours from the surrounding legs and a
 * marker for the type, and caches generated ring markers by colour. An unknown stopType throws
 * before the line is set up.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.apps.geo.briim.gnobu.ConnectingLineView;

import java.util.List;

final class StopListAdapter extends ArrayAdapter<StopItem> {
  /**
   * Ring markers keyed by the colour of the following leg, shared by every row of this adapter.
   */
  private final SparseArray<Drawable> drawableCache;
  private PathDetailsFragment owner;
  
  StopListAdapter(PathDetailsFragment owner, List<StopItem> stops) {
    super(owner.getActivity(), AppGlobals.stopListItemLayout, stops);
    this.drawableCache = new SparseArray<Drawable>();
    this.owner = owner;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    StopViewHolder holder;
    if (convertView == null) {
      convertView =
          LayoutInflater.from(getContext()).inflate(AppGlobals.stopListItemLayout,
              parent, false);
      holder = new StopViewHolder(convertView);
      convertView.setTag(holder);
    }
    else {
      holder = (StopViewHolder) convertView.getTag();
    }

    StopItem item = getItem(position);
    
    // The ride indicator can appear only when the owning fragment has a legacyJourney.
    boolean canRideToDestination = owner.legacyJourney != null;

    holder.titleView.setText(item.name);

    // A recycled view may still carry the endpoint icon, padding or visible optional views from an
    // earlier row, so all of them are reset before styling.
    holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    holder.titleView.setPadding(0, 0, 0, 0);

    holder.dividerView.setVisibility(View.GONE);
    holder.routeTextView.setVisibility(View.GONE);
    holder.indicatorView.setVisibility(View.GONE);
    holder.subtitleView.setVisibility(View.GONE);

    switch (item.stopType) {
      case 0:
        holder.titleView.setTextAppearance(holder.context,
                AppGlobals.stationTextAppearance);
        // A right leg that exists but is empty (built from a type 0 journey leg) gets only the
        // divider, not the route label or subtitle.
        if ((item.rightLeg != null) && !item.rightLeg.isEmpty()) {
          holder.routeTextView.setVisibility(View.VISIBLE);
          holder.indicatorView.setVisibility(
                  canRideToDestination ? View.VISIBLE : View.GONE);
          holder.subtitleView.setVisibility(View.VISIBLE);
          holder.subtitleView.setText(item.subtitle);
          holder.routeTextView.setRouteLabel(item.rightLeg.stop);
        }
        if (item.rightLeg != null) {
          holder.dividerView.setVisibility(View.VISIBLE);
        }
        break;
      case 1:
        holder.titleView.setTextAppearance(holder.context,
                AppGlobals.stopTextAppearance);
        break;
      case 2:
        holder.titleView.setTextAppearance(holder.context,
                AppGlobals.stopTextAppearance);
        int padding = holder.context.getResources().getDimensionPixelSize(AppGlobals.endpointPadding);
        holder.titleView.setPadding(0, padding, 0, padding);
        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(AppGlobals.endpointIcon, 0, 0, 0);
        break;
      default:
        throw new RuntimeException("Unexpected value for stopType: " + item.stopType);
    }

    ConnectingLineView lineView = holder.lineView;
    TextView titleView = holder.titleView;
    // A missing leg gives colour 0 and a solid end; an empty leg gives the empty-leg colour and a
    // dotted end.
    int startColor = holder.colorFor(item.leftLeg);
    boolean startDotted = holder.isEmptyLeg(item.leftLeg);
    int endColor = holder.colorFor(item.rightLeg);
    boolean endDotted = StopViewHolder.isEmptyLeg(item.rightLeg);

    lineView.anchorView = titleView;
    lineView.startColor = startColor;
    lineView.startDotted = startDotted;
    lineView.endColor = endColor;
    lineView.endDotted = endDotted;

    switch (item.stopType) {
      case 0:
        lineView.drawable =
            lineView.getResources().getDrawable(AppGlobals.stationMarkerDrawable);
        lineView.lineWidth =
            lineView.getResources().getDimensionPixelSize(AppGlobals.stationMarkerWidth);
        break;
      case 1:
        // Rows whose following leg has the same colour reuse one LayerDrawable, so the marker is
        // built once per colour.
        lineView.drawable = drawableCache.get(endColor);
        if (lineView.drawable == null) {
          // Ring marker: a filled circle in the leg colour with a smaller inner circle on top.
          int size =
              lineView.getResources().getDimensionPixelSize(AppGlobals.stopDotSize);
          int strokeWidth =
              lineView.getResources().getDimensionPixelSize(AppGlobals.stopDotStrokeWidth);
          OvalShape shape = new OvalShape();
          ShapeDrawable outerDrawable = new ShapeDrawable(shape);
          outerDrawable.setIntrinsicWidth(size);
          outerDrawable.setIntrinsicHeight(size);
          Paint outerPaint = outerDrawable.getPaint();
          outerPaint.setColor(endColor);
          OvalShape shape1 = new OvalShape();
          ShapeDrawable innerDrawable = new ShapeDrawable(shape1);
          // Example: size 24 and stroke 4 give a 16-pixel inner circle, inset 4 on every side
          // below, which leaves a 4-pixel ring of the leg colour.
          innerDrawable.setIntrinsicWidth(size - (strokeWidth * 2));
          innerDrawable.setIntrinsicHeight(size - (strokeWidth * 2));
          Paint innerPaint = innerDrawable.getPaint();
          innerPaint.setColor(lineView.getResources().getColor(AppGlobals.stopDotFillColor));
          LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] {
            outerDrawable, innerDrawable
          });
          layerDrawable.setLayerInset(1,
              strokeWidth,
              strokeWidth,
              strokeWidth,
              strokeWidth);

          lineView.drawable = layerDrawable;
        }
        lineView.lineWidth =
            lineView.getResources().getDimensionPixelSize(AppGlobals.stopDotSize);
        break;
      // Endpoint rows have no marker and a zero line width.
      case 2:
        lineView.drawable = null;
        lineView.lineWidth = 0;
        break;
      // Never reached, because an unknown stopType already threw in the first switch.
      default:
        lineView.drawable = null;
        lineView.lineWidth = 0;
        break;
    }
    // The line view's fields were assigned directly, so invalidate forces a redraw with the new
    // settings.
    lineView.invalidate();

    return convertView;
  }
}
