/*
 * Shows saved path and route favorites as two lists of inflated rows, which refreshList rebuilds
 * from the two store singletons. onCreateView binds the views and fills the lists. When either
 * store holds pending notes about favorites lost in an upgrade, it also shows a dialog listing
 * them. Each row opens its path or timetable on click and removes itself through a confirmation
 * dialog, while analytics counts views and times the resumed period.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * A screen which displays the lists of favorites that the user has saved.
 *
 */
public class FavoritesFragment extends BaseMenuFragment {

  public static final String TAG = FavoritesFragment.class.getSimpleName();

  private LinearLayout pathsContainer;
  private LinearLayout routesContainer;
  private ScrollView scrollView;
  private TextView emptyPathsText;
  private TextView emptyRoutesText;
  private TextView emptyText;
  private UmaTimer visibleTimer;

  UmaLogger analytics;

  @Override
  public String getTitle() {
    return getResources().getString(AppResources.favorites_title);
  }

  @Override
  public void onResume() {
    super.onResume();
    // A timer starts on every resume and is stopped and dropped in onPause, which relies on
    // onResume having set it.
    visibleTimer = analytics.getTimer("FavoritesVisibleTime");
  }

  @Override
  public void onPause() {
    super.onPause();
    visibleTimer.stop();
    visibleTimer = null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Hands the fragment to the injector's favorites sink. This is done in onCreate, so it comes
    // before onCreateView and onResume, which both call analytics.
    AppResources.getInjector(getActivity()).visitFavoritesFragment(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, final ViewGroup container,
      Bundle savedInstanceState) {
    final View view = inflater.inflate(AppResources.favorites_layout, container, false);
    scrollView = (ScrollView) view.findViewById(ResourceIds.favorites_scroll);
    emptyPathsText = (TextView) view.findViewById(ResourceIds.paths_header);
    pathsContainer = (LinearLayout) view.findViewById(ResourceIds.paths_list);
    emptyRoutesText = (TextView) view.findViewById(ResourceIds.routes_header);
    routesContainer = (LinearLayout) view.findViewById(ResourceIds.routes_list);
    emptyText = (TextView) view.findViewById(ResourceIds.empty_text);
    analytics.incrementCounter("FavoritesViews");
    refreshList();

    // Launch a dialog to acknowledge upgraded favorites, if needed.
    List upgradedPaths =
    java.util.Collections.unmodifiableList(PathFavoriteStore.getInstance(getActivity()).pendingItems);
    // Read-only views of the stores' pending lists. Path entries are from/to text built by
    // PathFavoriteStore.split, and route entries are saved route tags.
    List deletedRoutes =
    java.util.Collections.unmodifiableList(RouteFavoriteStore.getInstance(getActivity()).pendingItems);

    if (!upgradedPaths.isEmpty() || !deletedRoutes.isEmpty()) {
      SpannableStringBuilder text = new SpannableStringBuilder();
      text.append(getActivity().getString(AppResources.favorites_upgraded_message)).append("\n");
      // headerEnd marks the end of the header and its newline, so the span added below styles only
      // the listed names; for a 20-character message it is 21.
      int headerEnd = text.length();
      for (String path : (List<String>) upgradedPaths) {
        text.append("\n").append(path);
      }
      text.append("\n");
      for (String route : (List<String>) deletedRoutes) {
        text.append("\n").append(route);
      }
      text.setSpan(new TextAppearanceSpan(getActivity(), AppResources.favorites_upgrade_text_style), headerEnd, text.length(),
          0);
      AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
      alert.setTitle(AppResources.favorites_upgraded_title);
      alert.setMessage(text);
      // OK runs ClearFavoritesListener, which empties both pending lists. Because the stores are
      // singletons, the dialog then stays away for the rest of the process.
      alert.setPositiveButton(AppResources.ok, new ClearFavoritesListener(this));
      alert.create().show();
    }

    return view;
  }

  /**
   * Rebuilds both lists from scratch on each call; removing all views first keeps repeated calls
   * from stacking duplicate rows.
   */
  void refreshList() {
    LayoutInflater inflater = LayoutInflater.from(getActivity());

    pathsContainer.removeAllViews();

    // The store's set is a HashSet, so the row order is unspecified and can change as favorites
    // are added.
    for (FavoriteItem item : (Set<FavoriteItem>) java.util.Collections.unmodifiableSet(PathFavoriteStore.getInstance(getActivity()).favorites)) {
      View favorite = inflater.inflate(AppResources.favorite_path_item, pathsContainer, false);
      ((TextView) favorite.findViewById(ResourceIds.from_name)).setText(item.from.getName());
      ((TextView) favorite.findViewById(ResourceIds.to_name)).setText(item.to.getName());
      // The remove button asks for confirmation and only then runs PathRemover; tapping the row
      // itself opens path search.
      bindConfirmClick(favorite.findViewById(ResourceIds.remove_button), new PathRemover(this, item));
      favorite.setOnClickListener(new PathClickListener(this, item));

      pathsContainer.addView(favorite);
    }

    boolean noPathVisible = toggleVisibility(pathsContainer, emptyPathsText);

    LayoutInflater favoritesInflater = LayoutInflater.from(getActivity());
    routesContainer.removeAllViews();

    for (FavoriteItem item : (Set<FavoriteItem>) java.util.Collections.unmodifiableSet(RouteFavoriteStore.getInstance(getActivity()).favorites)) {
      // For route favorites, type is the route index; RouteFavoriteStore checks stored indexes for
      // range and match when it loads.
      RenderStyle route = AppResources.getRoutes()[item.type];
      View favorite = favoritesInflater.inflate(AppResources.favorite_route_item, routesContainer, false);

      ImageView imageView = (ImageView) favorite.findViewById(ResourceIds.mode_icon);
      final ImageView closeImage = (ImageView) favorite.findViewById(ResourceIds.remove_button);
      TextView textView = (TextView) favorite.findViewById(ResourceIds.route_name);
      TextView headsignTextView = (TextView) favorite.findViewById(ResourceIds.route_headsigns);

      imageView.setImageResource(AppResources.getRouteIcon(route.mode));
      imageView.setContentDescription(RouteFormatter.getRouteTypeName(getActivity(), route.mode));
      textView.setText(RouteFormatter.getRouteName(route));

      StringBuilder headsigns = new StringBuilder();
      Pair<Integer, Integer> geoHeadsigns = RouteFormatter.getTopHeadsigns(route, -1);
      // A second headsign index of zero or less counts as missing.
      if (geoHeadsigns.second <= 0) {
        // No second headsign: use the first stop of the first leg instead.
        for (int i = 0; i < route.pointValues.length; ++i) {
          // The first positive entry of pointValues picks the pattern, and that pattern's first
          // value is a stop whose name leads the text; for example, pointValues {0, 4} uses
          // pattern 4. With no positive entry, the text starts with the separator.
          if (route.pointValues[i] > 0) {
            PackedIntList leg = AppResources.getPatterns()[route.pointValues[i]];
            headsigns.append(AppResources.getStrings()[AppResources.getStops()[leg.values[0]].nameIndex]);
            break;
          }
        }
        // Either way the text reads "A / B": here it is the first stop and the top headsign, and
        // in the other branch it is the top two headsigns.
        headsigns.append(" / ").append(AppResources.getStrings()[geoHeadsigns.first]);
      } else {
        headsigns.append(AppResources.getStrings()[geoHeadsigns.first]);
        headsigns.append(" / ").append(AppResources.getStrings()[geoHeadsigns.second]);
      }
      headsignTextView.setText(headsigns.toString());

      bindConfirmClick(closeImage, new RouteRemover(this, item));
      favorite.setOnClickListener(new RouteClickListener(this, item));

      routesContainer.addView(favorite);
    }

    // Routes are toggled here and paths above. The scroll view shows when either list has a row,
    // and the single empty text shows only when both lists are empty.
    if (toggleVisibility(routesContainer, emptyRoutesText) | noPathVisible) {
      scrollView.setVisibility(View.VISIBLE);
      emptyText.setVisibility(View.GONE);
    } else {
      scrollView.setVisibility(View.GONE);
      emptyText.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Toggles the visibility of the container based on the existence of child items, and
   * displays the associated description text when there is at least one child.
   *
   * @param container the view group to toggle
   * @param description the view showing a description while being toggle with the group
   * @return {@code true} iff there is at least one child
   */
  private static boolean toggleVisibility(LinearLayout container, TextView description) {
    boolean hasContent = (container.getChildCount() > 0);
    int visibility;
    if (hasContent) {
      visibility = View.VISIBLE;
    } else {
      visibility = View.GONE;
    }
    container.setVisibility(visibility);
    description.setVisibility(visibility);
    return hasContent;
  }

  /**
   * Every removal goes through a confirmation dialog; the action runs only from its OK button.
   */
  private final void bindConfirmClick(View view, Runnable action) {
    view.setOnClickListener(new ConfirmActionListener(this, action));
  }
}
