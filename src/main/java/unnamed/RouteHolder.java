/*
 * Builds a focusable vertical LinearLayout with a title TextView above a RouteTextView. Both views
 * get the same fixed width and a wrap-content height. The holder keeps references to all three
 * views so they can be bound later.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.geo.briim.gnobu.RouteTextView;

/**
 * The ViewHolder for a title and route text stacked vertically.
 */
final class RouteHolder extends RecyclerView.ViewHolder {
  public static RouteHolder create(Context context, int width) {
    LinearLayout layout = new LinearLayout(context);
    TextView v1 = new TextView(context);
    RouteTextView v2 = new RouteTextView(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    // The order of the addView calls sets the vertical order, so the title sits above the route
    // text.
    layout.addView(v1, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
    layout.addView(v2, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
    return new RouteHolder(layout, v1, v2);
  }

  final LinearLayout layout;
  final TextView titleView;
  final RouteTextView routeView;

  private RouteHolder(LinearLayout layout, TextView titleView, RouteTextView routeView) {
    super(layout);
    this.layout = layout;
    this.titleView = titleView;
    this.routeView = routeView;
    // Focus is enabled on the whole layout and not on either text view.
    layout.setFocusable(true);
  }
}
