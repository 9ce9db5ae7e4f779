/*
 * Builds the name search index: the constructor wraps one name table in four StringLookup views
 * and registers each with SearchIndex under types 0 to 3 before building it. groupByZone buckets
 * stop ids by route type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the search index from the name lookups.
 */
public final class RouteIndex {
	public RouteLabeler labeler = new RouteLabeler();
	public Map providers = new HashMap();
	public SearchIndex pipeline;

	public RouteIndex(final String[] names, final int[] nameOrder,
	                  final ScaledMeasure[] ranges, final RouteNameRef[] nameRefs,
	                  final FloatMeasure[] stops) {
		providers.put(Integer.valueOf(0), new ArrayStringLookup(names, nameOrder));
		providers.put(Integer.valueOf(1), new ShiftedStringLookup(names, ranges));
		providers.put(Integer.valueOf(2), new OffsetStringLookup(names, nameRefs, ranges.length));
		providers.put(Integer.valueOf(3), new AltStringLookup(names, stops));
		pipeline = new SearchIndex();
		pipeline.addType(0, nameOrder.length, (StringLookup)providers.get(Integer.valueOf(0)));
		// Only ranges.length - 1 entries are exposed because ShiftedStringLookup reads entries[i +
		// 1].
		pipeline.addType(1, ranges.length - 1, (StringLookup)providers.get(Integer.valueOf(1)));
		// This view starts at offset ranges.length, so its count is the remaining nameRefs.
		pipeline.addType(2, nameRefs.length - ranges.length, (StringLookup)providers.get(Integer.valueOf(2)));
		pipeline.addType(3, stops.length, (StringLookup)providers.get(Integer.valueOf(3)));
		pipeline.buildIndex();
	}

	/**
	 * TreeMap keys come out ascending; each list keeps input order, including duplicates.
	 */
	public static Map groupByZone(final int[] ids) {
		final Map zones = new TreeMap();
		final Stop[] stops = AppResources.getStops();
		for (final int stop : ids) {
			final int zone = RouteFormatter.getRouteType(stops[stop]);
			ArrayList members = (ArrayList)zones.get(zone);
			if (members == null) {
				members = new ArrayList();
				zones.put(zone, members);
			}
			members.add(stop);
		}
		return zones;
	}
}
