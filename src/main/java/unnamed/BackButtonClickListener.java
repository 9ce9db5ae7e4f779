package unnamed;

import android.view.View;

/** Closes the search dialog without a result. */
final class BackButtonClickListener implements View.OnClickListener {
  private final SearchDialog dialog;

  BackButtonClickListener(SearchDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    dialog.dismiss();
  }
}
