/*
 * Builds a SearchIndex over route-style labels once, in the constructor. findStops turns the
 * matches for a query into search results through AppResources.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class StopSearcher {
  private StringLookup keyProvider;
  private SearchIndex searchIndex;

  public StopSearcher(String[] names, RenderStyle[] stops) {
    keyProvider = new StopNameProvider(names, stops);
    searchIndex = new SearchIndex();
    // Registers every entry, 0 to stops.length - 1, under type 4 before the index is built.
    this.searchIndex.addType(4, stops.length, keyProvider);
    this.searchIndex.buildIndex();
  }

  public final Collection findStops(Context context, String query) {
    Collection[] instances = searchIndex.search(query);
    // Only the type-4 bucket of the search output is read, matching the single type registered;
    // each match index passes through getIndex unchanged.
    ArrayList results = new ArrayList(instances[4].size());

    for (Iterator it = instances[4].iterator(); it.hasNext();) {
      int i = ((Integer) it.next()).intValue();
      results.add(AppResources.createSearchResult(context, 4, keyProvider.getIndex(i)));
    }

    return results;
  }
}
