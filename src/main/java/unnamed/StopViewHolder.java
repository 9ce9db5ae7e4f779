/*
 * Holds the views of one stop row, looked up once at inflation and reused when StopListAdapter
 * rebinds recycled rows. It also maps legs to line colours and dotted styling.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.geo.briim.gnobu.ConnectingLineView;
import com.google.android.apps.geo.briim.gnobu.RouteTextView;

final class StopViewHolder {
  final Context context;
  final ConnectingLineView lineView;
  final TextView titleView;
  final RouteTextView routeTextView;
  final TextView indicatorView;
  final TextView subtitleView;
  final View dividerView;

  StopViewHolder(View itemView) {
    this.context = itemView.getContext();
    this.lineView = (ConnectingLineView) itemView.findViewById(ViewIds.connectingLine);
    this.titleView = (TextView) itemView.findViewById(ViewIds.stopTitle);
    this.routeTextView = (RouteTextView) itemView.findViewById(ViewIds.routeLabel);
    this.indicatorView = (TextView) itemView.findViewById(ViewIds.rideIndicator);
    this.subtitleView = (TextView) itemView.findViewById(ViewIds.stopSubtitle);
    this.dividerView = itemView.findViewById(ViewIds.divider);
  }

  /**
   * Returns 0 for no leg and the empty-leg resource colour for an empty leg. Otherwise it resolves
   * the route colour, passing opaque black 0xff000000 as the fallback argument.
   */
  final int colorFor(Leg leg) {
    return leg == null ? 0
        : isEmptyLeg(leg) ? context.getResources().getColor(AppGlobals.emptyLegColor)
            : (AppGlobals.resolveColor(context, leg.stop.getRoute().getColor(), 0xff000000));
  }

  /**
   * A missing leg counts as not empty, so its line end is drawn solid.
   */
  static boolean isEmptyLeg(Leg leg) {
    return leg == null ? false : leg.isEmpty();
  }
}
