/*
 * Runs a fresh search on every edit of the dialog's query. Any pending task is cancelled,
 * onQueryCleared resets the result area, and a blank query stops there. Path searches (type 0)
 * gather stop-name matches from provider 0, grouped by zone and deduplicated, plus candidates from
 * providers 1 to 3, then rank them by the query. Line searches (type 1) ask the transit searcher.
 * In both cases the results are shown synchronously with isOffline false.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

final class SearchTextWatcher implements TextWatcher {
  private SearchDialog dialog;
  
  SearchTextWatcher(SearchDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void beforeTextChanged(CharSequence query, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence query, int start, int before, int count) {
    if (query.length() > 0) {
      // Once set, the flag stays true; the dialog saves it with its state.
      dialog.firstQueryEntered = true;
    }
  }

  @Override
  public final void afterTextChanged(Editable text) {
    if (dialog.searchTask != null) {
      dialog.searchTask.cancel(true);
      dialog.searchTask = null;
    }

    String query = text.toString();
    dialog.onQueryCleared(query);

    if (query.trim().isEmpty()) {
      return;
    }

    if (dialog.searchType == 0) {
        RouteIndex index = AppGlobals.getTransitData().routeTable;
        Context context = dialog.getContext();
        Resources resources = dialog.getResources();
        int maxDistance = resources.getInteger(AppGlobals.stopSearchMaxDistance);

        ArrayList matchedStops = new ArrayList<>();

        // search returns one collection per provider: index 0 holds name matches and 1 to 3 hold
        // other candidates, so the result needs at least four entries.
        Collection<Integer>[] stopCollections = index.pipeline.search(query);
        StopFilter stopFilter = new StopFilter(AppGlobals.getPatterns(), AppGlobals.getStops(), maxDistance);
        StringLookup stopIndices = (StringLookup) index.providers.get(0);

        // Each name match expands to all stops with that name. Those stops are grouped by zone,
        // and each group is deduplicated by a filter built with the configured maximum stop-search
        // distance.
        for (Integer zoneIndex : stopCollections[0]) {
          Integer uniqueZone = AppGlobals.getTransitData().stopIds[zoneIndex];
          int[] stops = (int[]) AppGlobals.getTransitData().stopNames.get(uniqueZone);

          Map stopsByZone = RouteIndex.groupByZone(stops);

          for (ArrayList zoneStopIndices : (Collection<ArrayList>) stopsByZone.values()) {
            int[] deduplicatedStops = stopFilter.deduplicate(zoneStopIndices);
            for (int stopIndex : deduplicatedStops) {
              matchedStops.add(AppGlobals.createSearchResult(
                context, 0, stopIndices.getIndex(stopIndex)));
            }
          }
        }

        for (Integer providerIndex : Arrays.asList(1, 2, 3)) {
          StringLookup providerIndices = (StringLookup) index.providers.get(providerIndex);

          for (Integer candidateIndex : stopCollections[providerIndex]) {
            matchedStops.add(AppGlobals.createSearchResult(
              context, providerIndex, providerIndices.getIndex(candidateIndex)));
          }
        }

        dialog.showResults(query, index.labeler.rankByQuery(matchedStops, query), false);
    }
    else if (dialog.searchType == 1) {
      dialog.showResults(query, AppGlobals.getTransitData().searcher.findStops(dialog.getContext(), query), false);
      
    }
    else {
      // Any search type other than 0 or 1 is rejected.
      throw new RuntimeException("Unexpected search type: " + dialog.searchType);
    }
  }
}
