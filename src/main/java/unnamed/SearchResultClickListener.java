package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands the picked search result to the caller and closes the dialog; logged as the my-location
 * pick is (PermissionResultListener).
 */
final class SearchResultClickListener implements AdapterView.OnItemClickListener {
  private final SearchDialog dialog;

  SearchResultClickListener(SearchDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    SearchResult result = (SearchResult) parent.getItemAtPosition(position);
    // The header and footer rows hold no result.
    if (result == null) {
      return;
    }
    dialog.logSearchEvent("SearchInputCleared", dialog.timesCleared);
    // Checked in this order: no first query gives 256, else any more-results click 1024, else an
    // empty offline result shown 768, otherwise 512; the stage is added to the route class.
    if (dialog.searchType == 0) {
      int stage = !dialog.firstQueryEntered ? 256
          : dialog.timesMoreResultsButtonClicked != 0 ? 1024
          : dialog.displayedEmptyOfflineSearchResult ? 768 : 512;
      dialog.analytics.recordValue("PathEndpointSearchInteraction", UmaLogger.classifyRoute(result) + stage);
      dialog.analytics.recordCount("PathEndpointSearchMoreResultsClicks", dialog.timesMoreResultsButtonClicked);
    }
    // Delivered before dismiss(), while the dialog still holds both tags.
    dialog.callbacks.deliverSearchResult(dialog.callerTag, dialog.requestTag, result);
    dialog.dismiss();
  }
}
