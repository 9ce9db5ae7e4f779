package unnamed;

import android.view.View;

/**
 * The timetable's direction button turns a line with two directions and loads the grid again.
 */
final class DirectionClickListener implements View.OnClickListener {
  private final RouteMapFragment fragment;

  DirectionClickListener(RouteMapFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    if (fragment.presenter.canToggleDirection()) {
      fragment.presenter.toggleDirection();
      fragment.load();
    }
  }
}
