package unnamed;

import android.view.View;

/** Empties the query (the text watcher then resets the results) and counts the clear. */
final class ClearButtonClickListener implements View.OnClickListener {
  private final SearchDialog dialog;

  ClearButtonClickListener(SearchDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    dialog.searchEditText.setText("");
    dialog.timesCleared++;
  }
}
