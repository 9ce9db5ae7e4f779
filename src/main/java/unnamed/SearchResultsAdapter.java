/*
 * Builds the rows of a search-result list on top of ArrayAdapter. The base getView inflates or
 * reuses a two-line platform row, and this class then replaces the first line with the result
 * name, in which highlightMatches marks the query, and fills or hides the second line.
 */
package unnamed;

import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Search results as two-line rows: the name with the query's words highlighted, then the subtext.
 */
final class SearchResultsAdapter extends ArrayAdapter<SearchResult> {
  private final String query;
  /**
   * Created once per adapter and passed to highlightMatches for every row.
   */
  private final TextAppearanceSpan highlight;

  SearchResultsAdapter(SearchDialog dialog, String query, ArrayList results) {
    // text1 is the id ArrayAdapter fills with each item's toString. getView then overwrites that
    // text with the highlighted name.
    super(dialog.getActivity(), android.R.layout.simple_list_item_2, android.R.id.text1, results);
    this.query = query;
    this.highlight = new TextAppearanceSpan(dialog.getActivity(), AppGlobals.queryHighlightAppearance);
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    View view = super.getView(position, convertView, parent);
    SearchResult result = getItem(position);
    ((TextView) view.findViewById(android.R.id.text1))
        .setText(SearchDialog.highlightMatches(highlight, query, result.getName()));
    TextView subtext = (TextView) view.findViewById(android.R.id.text2);
    subtext.setText(result.getSubtext());
    // A recycled row may arrive hidden or shown, so both states are set every time. Example: a
    // null or empty subtext gives GONE, and "Main St" gives VISIBLE.
    subtext.setVisibility(result.getSubtext() == null || result.getSubtext().isEmpty() ? View.GONE : View.VISIBLE);
    return view;
  }
}
