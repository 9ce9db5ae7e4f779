package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class RouteLabeler {
	/**
	 * Labels results by how well they match the query and by
	 * their kind, then sorts them by that label.
	 */
	public final Collection rankByQuery(
	  final Collection stopIds, final String query) {
		final List labeled = new ArrayList(stopIds);
		// Only the first whitespace-separated word is tested as a prefix.
		final String lowerCaseQuery =
		  query.split("\\s+")[0].toLowerCase(Locale.US);
		final Iterator it = labeled.iterator();
		while (it.hasNext()) {
			final SearchResult stop = (SearchResult)it.next();
			final String title = stop.getName().toLowerCase(Locale.US);
			int type = 0;
			// Not an exact match
			if (!title.equals(query.toLowerCase(Locale.US))) {
				// Bits 32 and 16 outweigh the kind values, so match quality ranks above kind; the
				// kind values are expected to stay below 16.
				type |= 32;
			}
			// First search word is not a prefix
			if (!title.startsWith(lowerCaseQuery)) {
				type |= 16;
			}
			// Rank by kind of result.
			if (stop.getType() == 0) {
				type |= RouteFormatter.getRouteType(AppResources.getStops()[stop.getDataFeedIndex()]);
			} else if (stop.getType() == 3) {
				type |= 8;
			} else if (stop.getType() == 2) {
				type |= 9;
			} else {
				type |= 10;
			}
			stop.value = type;
		}

		Collections.sort(labeled, new LabelComparator(this));
		return labeled;
	}
}
