package unnamed;

import android.view.View;

/**
 * Opens the search dialog for a line, on behalf of the lines screen.
 */
final class HeaderClickListener implements View.OnClickListener {
  private final RouteListFragment fragment;

  HeaderClickListener(RouteListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // Search type 1 looks for lines; the dialog answers through onResult.
    this.fragment.callbacks.showSearchDialog(RouteListFragment.TAG, 0,
        this.fragment.headerView.getText().toString(), "", 1, false);
  }
}
