/*
 * Orders search results by their stored value ascending, breaking ties by data feed index
 * ascending.
 */
package unnamed;

import java.util.Comparator;

final class LabelComparator implements Comparator {
	/**
	 * The labeler argument is not kept.
	 */
	LabelComparator(final RouteLabeler labeler) { }

	@Override
	public final int compare(final Object first, final Object second) {
		final SearchResult left = (SearchResult)first;
		final SearchResult right = (SearchResult)second;
		final int diff = left.value - right.value;
		if (diff == 0) {
			return left.getDataFeedIndex() - right.getDataFeedIndex();
		}
		return diff;
	}
}
