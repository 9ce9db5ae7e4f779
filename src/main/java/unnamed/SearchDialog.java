/*
 * Dialog fragment where the typed query drives a search. SearchTextWatcher calls onQueryCleared to
 * reset the result area, then showResults with the labels it found, and SearchEditorActionListener
 * clicks the first result row. Settings and usage counters travel in one Bundle written by
 * putArguments. onCreate reads that Bundle from the saved state when present and otherwise from
 * the arguments, so both paths rely on the same keys. The listener classes read and write the
 * package-visible fields directly. searchType 0 is a path search and 1 a line search;
 * logSearchEvent labels 0 as Path and any other value as Line.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.geo.briim.gnobu.MoreResultsView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public class SearchDialog extends BaseDialogFragment {
  public static final String TAG = SearchDialog.class.getSimpleName();

  StatusView statusController;
  /**
   * The running search, if any; a text change or onStop cancels and clears it.
   */
  RouteTask searchTask;
  LoggerConfig networkState;
  /**
   * When non-null, an empty online path search shows the offline-only message in showResults.
   */
  DirectionsRequester placeSearch;
  String callerTag;
  int requestTag;
  EditText searchEditText;
  ListView resultsList;
  int searchType;
  View myLocationView;
  private ImageButton backButton;
  private ImageButton clearButton; 
  private String prefix;
  private String startingQuery;
  private boolean includeMyLocation;
  SearchCallbacks callbacks;
  UmaLogger analytics;
  /**
   * These four counters are saved and restored through putArguments, so they survive recreation of
   * the dialog.
   */
  boolean displayedEmptyOfflineSearchResult;
  int timesMoreResultsButtonClicked;
  boolean firstQueryEntered;
  int timesCleared;
  private MoreResultsView moreResultsView;
  /**
   * A second MoreResultsView, used as a list footer beneath online path results.
   */
  private MoreResultsView footerMoreResultsView;

  /**
   * The counters start at false and 0. The query becomes startingQuery, which is placed in the
   * edit text when the view is built.
   */
  public static SearchDialog newInstance(String callerTag,
      int requestTag, String prefix, String query,
      int searchType, boolean includeMyLocation) {
    Bundle arguments = new Bundle();
    putArguments(arguments, callerTag, requestTag, prefix, query,
      searchType, includeMyLocation, false, 0, false, 0);

    SearchDialog fragment = new SearchDialog();
    fragment.setArguments(arguments);

    return fragment;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    AppGlobals.component(getContext()).inject(this);

    setStyle(STYLE_NORMAL, AppGlobals.searchDialogStyle);

    // Saved state takes priority over the original arguments, so a recreated dialog restores the
    // text typed when the state was saved, not the starting query.
    Bundle args = savedInstanceState != null ?
        savedInstanceState : arguments;
    if (args == null) {
      throw new RuntimeException(
          "SearchDialog created without settings bundle");
    }

    callerTag = args.getString("callerTag");
    requestTag = args.getInt("requestTag");
    prefix = args.getString("prefix");
    startingQuery = args.getString("startingQuery");
    searchType = args.getInt("searchType");
    includeMyLocation = args.getBoolean("includeMyLocation");
    displayedEmptyOfflineSearchResult = args.getBoolean("displayedEmptyOfflineSearchResult");
    timesMoreResultsButtonClicked = args.getInt("timesMoreResultsButtonClicked");
    firstQueryEntered = args.getBoolean("firstQueryEntered");
    timesCleared = args.getInt("timesCleared");
  }

  @Override
  public final View onCreateView(LayoutInflater inflater,
      final ViewGroup container, Bundle savedInstanceState) {
    // Unless callbacks was set beforehand, the host activity must implement SearchCallbacks, or
    // this cast throws ClassCastException.
    if (callbacks == null) {
      callbacks = (SearchCallbacks) getActivity();
    }

    View contentView =
        inflater.inflate(
            AppGlobals.searchDialogLayout, container, false);
    
    backButton = (ImageButton) contentView.findViewById(ViewIds.backButton);
    searchEditText = (EditText) contentView.findViewById(ViewIds.searchText);
    clearButton = (ImageButton) contentView.findViewById(ViewIds.clearButton);
    myLocationView = contentView.findViewById(ViewIds.myLocation);
    moreResultsView = (MoreResultsView) contentView.findViewById(ViewIds.moreResults);
    resultsList = (ListView) contentView.findViewById(ViewIds.resultsList);
    
    statusController = new StatusView(
        (TextView) contentView.findViewById(ViewIds.statusText));

    searchEditText.addTextChangedListener(
        new SearchTextWatcher(this));
    searchEditText.setOnEditorActionListener(
        new SearchEditorActionListener(this));
    backButton.setOnClickListener(
        new BackButtonClickListener(this));
    clearButton.setOnClickListener(
        new ClearButtonClickListener(this));
    MoreResultsActionListener controllerActionListener = new MoreResultsActionListener(this);
    moreResultsView.setActionListener(controllerActionListener);
    
    // A permanently refused fine-location permission hides the my-location row even when it was
    // requested. onSaveInstanceState then stores false, so the row stays hidden after recreation.
    if (callbacks.isPermissionRefusedForGood("android.permission.ACCESS_FINE_LOCATION")) {
      includeMyLocation = false;
    }
    updateMyLocationVisibility();
    if (includeMyLocation)
      myLocationView.setOnClickListener(
        new MyLocationClickListener(this));

    // The zero-height, non-selectable header shifts every result position by one;
    // SearchEditorActionListener allows for it through getHeaderViewsCount.
    View headerView = new View(getActivity());
    AbsListView.LayoutParams headerLayoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
    headerView.setLayoutParams(headerLayoutParams);
    headerView.setBackgroundColor(Color.TRANSPARENT);
    resultsList.addHeaderView(headerView, null, false);
    resultsList.setOnItemClickListener(
        new SearchResultClickListener(this));
    
    // The footer copy shares the action listener of the in-layout view; showResults attaches it
    // only for online path results that found something.
    footerMoreResultsView = new MoreResultsView(getContext());
    footerMoreResultsView.setLayoutParams(new AbsListView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    footerMoreResultsView.setMessageResId(AppGlobals.moreResultsText, true);

    footerMoreResultsView.setActionListener(controllerActionListener);

    // The text watcher is already attached, so a non-empty starting or restored query is searched
    // straight away.
    searchEditText.setText(startingQuery);
    searchEditText.setHint(prefix);

    return contentView;
  }

  final void updateMyLocationVisibility() {
    if (includeMyLocation) {
      myLocationView.setVisibility(View.VISIBLE);
    } else {
      myLocationView.setVisibility(View.GONE);
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Stores the current text as startingQuery, so the restored dialog runs the same search again.
    putArguments(outState, callerTag, requestTag, prefix,
      searchEditText.getText().toString(),
      searchType, includeMyLocation, displayedEmptyOfflineSearchResult,
      timesMoreResultsButtonClicked, firstQueryEntered, timesCleared);
  }

  @Override
  public final void onStop() {
    super.onStop();
    // A search still running when the dialog stops is cancelled and recorded with value 2 under
    // the online search metric.
    if (searchTask != null) {
      searchTask.cancel(true);
      searchTask = null;

      analytics.recordValue(
          "EndpointSearch_Online_CountByResult", 2);
    }
  }

  private static void putArguments(Bundle outState, String callerTag,
      int requestTag, String prefix, String query, int searchType,
      boolean includeMyLocation, boolean displayedEmptyOfflineSearchResult,
      int timesMoreResultsButtonClicked, boolean firstQueryEntered, int timesCleared) {
    outState.putString("callerTag", callerTag);
    outState.putInt("requestTag", requestTag);
    outState.putString("prefix", prefix);
    outState.putString("startingQuery", query);
    outState.putInt("searchType", searchType);
    outState.putBoolean("includeMyLocation", includeMyLocation);
    outState.putBoolean("displayedEmptyOfflineSearchResult", displayedEmptyOfflineSearchResult);
    outState.putInt("timesMoreResultsButtonClicked", timesMoreResultsButtonClicked);
    outState.putBoolean("firstQueryEntered", firstQueryEntered);
    outState.putInt("timesCleared", timesCleared);
  }

  /**
   * Resets the result area before each search. A blank trimmed query (for example "  ") hides the
   * clear button and shows the my-location row if it is allowed; any other query does the reverse.
   */
  final void onQueryCleared(String query) {
    resultsList.setAdapter(null);
    // Only footerMoreResultsView is ever added as a footer, so a nonzero footer count means it is
    // attached.
    if (resultsList.getFooterViewsCount() > 0) {
      resultsList.removeFooterView(footerMoreResultsView);
    }

    clearButton.setVisibility(query.trim().isEmpty() ? View.INVISIBLE
        : View.VISIBLE);
    myLocationView.setVisibility(query.trim().isEmpty() && includeMyLocation ? View.VISIBLE : View.GONE);
    moreResultsView.setVisibility(View.GONE);
    statusController.clear();
  }

  final void showResults(String query,
      Collection labels, boolean isOffline) {
    statusController.clear();
    resultsList.setAdapter(null);
    if (resultsList.getFooterViewsCount() > 0) {
      resultsList.removeFooterView(footerMoreResultsView);
    }
    
    moreResultsView.setVisibility(View.GONE);

    // With no results, path searches with a place search online get an "offline only" message
    // highlighting the query; others get a plain "no results".
    if (labels.size() == 0 && !query.equals(getString(AppGlobals.myLocationResId))) {
      if ((searchType == 0) && (placeSearch != null) && (!isOffline)) {
        String trimmedQuery = query.trim();
        CharSequence text = getString(AppGlobals.noOfflineResultsFormat, new Object[] { trimmedQuery });
        CharSequence message = new SpannableString(text);
        // The span starts at the first place the trimmed query appears in the formatted message.
        // Example: " main " trims to "main", and its 4 characters are highlighted.
        int index = message.toString().indexOf(trimmedQuery);

        ((Spannable) message).setSpan(
          CharacterStyle.wrap(new TextAppearanceSpan(getContext(), AppGlobals.queryHighlightAppearance)),
          index, index + trimmedQuery.length(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        moreResultsView.setVisibility(View.VISIBLE);
        moreResultsView.setMessage(message, true);
        // Saved with the instance state.
        displayedEmptyOfflineSearchResult = true;
      } else {
        moreResultsView.setVisibility(View.VISIBLE);
        moreResultsView.setMessageResId(AppGlobals.noResultsText, false);
      }
    }
    
    // The footer is added only for online path searches with at least one label, and before
    // setAdapter.
    if (searchType == 0 && labels.size() > 0 && !isOffline) {
      resultsList.addFooterView(footerMoreResultsView, null, false);
    }
    resultsList.setAdapter(new SearchResultsAdapter(this, query, new ArrayList(labels)));
    // An empty list is hidden, so only the message in moreResultsView shows.
    resultsList.setVisibility(labels.size() > 0 ? View.VISIBLE : View.GONE);
  }

  /**
   * Rebuilds text word by word and highlights, in each word, the longest query token that is a
   * case-insensitive prefix of it. Example: query "ma st" and text "Main Street" highlight "Ma"
   * and "St". An empty query token matches every word but has length 0, so it adds no span.
   */
  static Spannable highlightMatches(TextAppearanceSpan style,
      String query, String text) {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    String[] queryTokens = query.toLowerCase(Locale.getDefault()).split(" ");

    for (String labelToken : text.split(" ")) {
      String lowercaseToken = labelToken.toLowerCase(Locale.getDefault());
      int maxPrefixLength = 0;
      for (String queryToken : queryTokens) {
        if (lowercaseToken.startsWith(queryToken)) {
          maxPrefixLength = Math.max(maxPrefixLength, queryToken.length());
        }
      }
      int position = builder.length();
      builder.append(labelToken).append(" ");
      
      if (maxPrefixLength > 0) {
        builder.setSpan(
          CharacterStyle.wrap(style), position, position + maxPrefixLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
    // Removes the space appended after the last word. Because text is split on single spaces, each
    // original space is restored one for one, and empty text comes back empty.
    builder.delete(builder.length() - 1, builder.length());
    return builder;
  }

  /** The name of the "my location" endpoint. */
  final String getMyLocationName() {
    return getString(AppGlobals.myLocationResId);
  }

  /** Closes the dialog once an endpoint is delivered, also after the host saved its state. */
  final void close(boolean allowStateLoss) {
    if (allowStateLoss) {
      dismissAllowingStateLoss();
    } else {
      dismiss();
    }
  }

  final void logSearchEvent(String suffix, int result) {
    // Example: searchType 0 with suffix "X" records under "PathX"; any other type gives "LineX".
    String label = (searchType == 0 ? "Path" : "Line") + suffix;
    analytics.recordCount(label, result);
  }
}
