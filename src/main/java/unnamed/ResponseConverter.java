/*
 * Maps a raw RouteSearchResponse to a list of journeys, one per section list that buildRoute
 * accepts.
 */
package unnamed;

import java.util.ArrayList;

final class ResponseConverter implements Mapper {

	private SearchResult from;
	private SearchResult to;

	ResponseConverter(final DirectionsClient directionsClient,
	                  final SearchResult from, final SearchResult to) {
		this.from = from;
		this.to = to;
	}

	@Override
	public final Object apply(final Object t) {
		// An invalid response yields an empty list rather than null.
		final RouteSearchResponse data = (RouteSearchResponse) t;
		final String fromName = from.getName();
		final String toName = to.getName();
		final ArrayList res = new ArrayList();

		if (DirectionsClient.isValidResponse(data)) {
			final ItemGroup parts = data.body.body;
			// The endpoints fall back to the searched names when the response items carry no key.
			final Point start =
			  DirectionsClient.toLocation(parts.items[0], fromName);
			final Point end =
			  DirectionsClient.toLocation(parts.items[parts.items.length - 1],
			                              toName);
			final SectionList[] entries = parts.entries;
			for (int i = 0; i < entries.length; ++i) {
				final SectionList body = entries[i];
				final Journey route =
				  DirectionsClient.buildRoute(start, end, body, parts);
				// Sections rejected by buildRoute come back as null and are dropped.
				if (route != null) {
					res.add(route);
				}
			}
		}
		return res;
	}
}
