/*
 * Handles the keyboard's done, next and go actions in the search box by clicking the first result
 * row of the dialog's list.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements android.widget.TextView.OnEditorActionListener {
  private SearchDialog dialog;
  
  SearchEditorActionListener(SearchDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    boolean consumed = false;
    // Header and footer rows are not results, so the list must hold more rows than those for a
    // real result to exist. The first result sits at position getHeaderViewsCount(), which is 1
    // with the dialog's single header.
    int skip = dialog.resultsList.getHeaderViewsCount() + dialog.resultsList.getFooterViewsCount();
    // Pick the first real result when the keyboard action is confirmed.
    if ((dialog.resultsList.getCount() > skip)
     && ((actionId == EditorInfo.IME_ACTION_DONE)
      || (actionId == EditorInfo.IME_ACTION_NEXT)
      || (actionId == EditorInfo.IME_ACTION_GO))) {
      dialog.resultsList.performItemClick(dialog
        .resultsList.getChildAt(dialog.resultsList.getHeaderViewsCount()),
        dialog.resultsList.getHeaderViewsCount(),
        dialog.resultsList.getHeaderViewsCount());
      // Returning true marks the action as handled; other actions, or a list without results, fall
      // through to the default handling.
      consumed = true;
    }
    return consumed;
  }
}
