package unnamed;

import android.view.View;

import java.util.Collection;
import java.util.concurrent.CancellationException;

/**
 * "More results" in the search dialog: searches places online for the query when the connection
 * allows it, else explains why not.
 */
final class MoreResultsActionListener implements View.OnClickListener, FutureCallback {
  private final SearchDialog dialog;
  private String query;

  MoreResultsActionListener(SearchDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    // Counted before the network check, so clicks that get blocked count as well.
    dialog.timesMoreResultsButtonClicked++;
    int mode = dialog.networkState.getMode();
    if (mode != 0) {
      // Logged as 4 for mode 2 and 5 for any other nonzero mode; a success logs 1 and a failure 3.
      dialog.analytics.recordValue("EndpointSearch_Online_CountByResult", mode == 2 ? 4 : 5);
      SearchMessageDialog.forMode(mode).show(dialog.getFragmentManager(), SearchDialog.TAG);
      return;
    }
    // Only one search runs at a time: the old one is cancelled before the new one replaces it.
    if (dialog.searchTask != null) {
      dialog.searchTask.cancel(true);
    }
    // Kept for onSuccess, since the text may change before the results arrive.
    query = dialog.searchEditText.getText().toString();
    dialog.statusController.show(dialog.getString(AppGlobals.loadingStringResId));
    dialog.searchTask = dialog.placeSearch.requestDirections(query);
    Async.addCallback(dialog.searchTask, this);
  }

  @Override
  public final void onSuccess(Object result) {
    // Cleared so the next click finds no search to cancel.
    dialog.searchTask = null;
    dialog.analytics.recordValue("EndpointSearch_Online_CountByResult", 1);
    // true: online results, which get no "more results" footer.
    dialog.showResults(query, (Collection) result, true);
  }

  @Override
  public final void onFailure(Throwable t) {
    // A cancelled search was dropped (and logged) by whoever cancelled it.
    if (t instanceof CancellationException) {
      return;
    }
    dialog.searchTask = null;
    dialog.analytics.recordValue("EndpointSearch_Online_CountByResult", 3);
    dialog.statusController.clear();
    ErrorDialogHelper.showError(t, dialog.getFragmentManager());
  }
}
