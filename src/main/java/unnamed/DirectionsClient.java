/*
 * Turns a search between two results into a directions request and converts the parsed response
 * into journeys. buildRequest sends both coordinates through the RequestExecutor and maps the
 * eventual RouteSearchResponse with ResponseConverter. That converter calls isValidResponse and
 * toLocation, then buildRoute once per candidate section list. buildRoute checks each list with
 * isValidSection and turns walking rows (category 2) and transit rows (category 3) into legs;
 * buildStep, hasFlag and parseColor describe each transit line.
 */
package unnamed;

import android.graphics.Color;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class DirectionsClient implements RouteSource {
	private final RequestExecutor client;

	public DirectionsClient(final RequestExecutor client) {
		this.client = client;
	}

	@Override
	public final RouteTask buildRequest(final SearchResult from, final SearchResult to) {
		final BundleHolder bundle = new BundleHolder();
		bundle.bundle = new PartGroup();
		bundle.bundle.parts = new TagEntry[2];
		final TagEntry fromItem = new TagEntry();
		fromItem.meta = new LatLngProto();
		// Results store integer microdegrees; dividing by 1e6 gives degrees, so 52520000 becomes
		// 52.52.
		fromItem.meta.lat = from.getLatE6() / 1e6;
		fromItem.meta.lng = from.getLngE6() / 1e6;
		final TagEntry toItem = new TagEntry();
		toItem.meta = new LatLngProto();
		toItem.meta.lat = to.getLatE6() / 1e6;
		toItem.meta.lng = to.getLngE6() / 1e6;
		bundle.bundle.parts[0] = fromItem;
		bundle.bundle.parts[1] = toItem;
		bundle.bundle.extra = new OptionsHolder();
		bundle.bundle.extra.options = new ModeConfig();
		bundle.bundle.extra.options.format = 3;
		bundle.bundle.extra.options.layout = 3;
		final DashRequest request = new DashRequest(142, bundle, new RouteProtoParser());
		// The future is created from the request before the request is enqueued, and the caller
		// gets that future mapped through ResponseConverter.
		final RequestFuture rawResult = RequestFuture.create(request);
		client.enqueue(request);
		return Async.transform(rawResult, new ResponseConverter(this, from, to));
	}

	/**
	 * Returns null when isValidSection rejects the body. Section i runs from start (first section)
	 * or items[i] to end (last section) or items[i + 1], so several sections read items up to
	 * index sections.length - 1.
	 */
	static Journey buildRoute(final Point start, final Point end,
	                          final SectionList body,
	                          final ItemGroup allStops) {
		if (!isValidSection(body)) {
			return null;
		}

		final JourneyBuilder builder = Journey.builder();
		builder.setOrigin(start);
		builder.setDestination(end);

		for (int i = 0; i < body.sections.length; ++i) {
			final Point currentStart = i == 0
			                           ? start
			                           : toLocation(allStops.items[i], "");
			final Point currentEnd = i == body.sections.length - 1
			                         ? end
			                         : toLocation(allStops.items[i + 1], "");
			final RowGroup section = body.sections[i];
			final ArrayList legs = new ArrayList();
			Point lastPoint = null;
			// The rowIndex >= 0 guard ends the section when nextTransitStop finds no later transit
			// row: rowIndex is set to -2, the increment makes it -1, and the loop stops.
			for (int rowIndex = 0; rowIndex >= 0 && rowIndex < section.rows.length; ++rowIndex) {
				final ConfigEntry row = section.rows[rowIndex];
				if (row.config.category == 2) {
					final Point legStart = rowIndex == 0 ? currentStart : lastPoint;
					Point legEnd;
					if (rowIndex == section.rows.length - 1) {
						legEnd = currentEnd;
					} else {
						// The pre-increment starts the search after this row. With rows walk,
						// walk, transit, the search from row 1 returns the transit row's first
						// stop and index 2. rowIndex is then set to 1 and the loop's increment
						// lands on 2, so both walks become one leg ending at that stop.
						final Pair nextTransit = nextTransitStop(section, ++rowIndex);
						if (nextTransit.first == null) {
							legEnd = currentEnd;
						} else {
							legEnd = (Point)nextTransit.first;
						}
						rowIndex = ((Integer)nextTransit.second).intValue() - 1;
					}
					lastPoint = legEnd;
					legs.add(JourneyLeg.createWalkingLeg(legStart, legEnd));
				} else if (row.config.category == 3) {
					final List points = new ArrayList();
					final RecordBundle transitDetails = row.extra;
					// Points are the boarding stop followed by each intermediate stop; the
					// alighting stop is not added but becomes lastPoint, where a following walking
					// leg starts.
					points.add(toPoint(transitDetails.primary));
					for (final ItemDescriptor desc : transitDetails.entries) {
						points.add(toPoint(desc));
					}
					lastPoint = toPoint(transitDetails.secondary);
					final LegBuilder lb = JourneyLeg.transitLegBuilder(buildStep(
					                        row, transitDetails)).addAllPoints(
					                        points);

					if (row.config != null && row.config.range != null) {
						final RangeHolder timeRange = row.config.range;
						if (timeRange.start != null) {
							lb.addDepartureTimes(new Timestamp[] {
										     Timestamp.of(timeRange.start.seconds,
										                  timeRange.start.offsetSeconds)});
						} else if (timeRange.end != null) {
							lb.addDepartureTimes(new Timestamp[] {
										     Timestamp.of(timeRange.end.seconds,
										                  timeRange.end.offsetSeconds)});
						}
					}
					legs.add(lb.build());
				}
			}
			builder.addAllLegs(legs);
		}

		// Use the given duration when present.
		if (body.header != null && body.header.settings != null) {
			builder.setEstimatedDurationSeconds(body.header.settings.durationSeconds);
		}

		return builder.build();
	}

	/**
	 * Checks that a section list has a usable header and that every
	 * transit row carries its stops and departure time.
	 */
	private static boolean isValidSection(final SectionList body) {
		// Besides the checks named above, a flagged header, a header category other than 2 or 3,
		// or an empty section array is rejected, and buildRoute dereferences these fields only
		// after this passes.
		if (body == null
		    || body.header == null
		    || body.header.flagged
		    || body.header.settings == null
		    || (body.header.category != 3 && body.header.category != 2)
		    || body.sections.length <= 0) {
			return false;
		}
		for (final RowGroup section : body.sections) {
			if (section == null || section.rows.length <= 0) {
				return false;
			}
			for (final ConfigEntry row : section.rows) {
				if (row == null || row.config == null) {
					return false;
				}
				if (row.config.category == 3
				    && (row.extra == null
				        || row.extra.secondary == null || row.extra.secondary.detail == null
				        || row.extra.primary == null || row.extra.primary.detail == null
				        || row.config.range == null || row.config.range.start == null)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Requires mode 0, at least two items whose first and last become the route's ends,
	 * wrapper.entry.meta on every item as toLocation reads it, and at least one section list.
	 */
	static boolean isValidResponse(final RouteSearchResponse response) {
		if (response == null
		    || response.body == null ||
		    response.body.body == null
		    || response.body.body.mode != 0
		    || response.body.body.items.length < 2) {
			return false;
		}
		for (final ReferenceHolder item : response.body.body.items) {
			if (item != null
			    && item.wrapper != null
			    && item.wrapper.entry != null
			    && item.wrapper.entry.meta != null) {
				continue;
			} else {
				return false;
			}
		}
		return response.body.body.entries.length > 0;
	}

	/**
	 * Walks forward past walking rows, never beyond the last row. Returns the reached transit
	 * row's boarding stop and index, or null and -1 when the row reached is not transit.
	 */
	private static Pair nextTransitStop(final RowGroup grouping,
	                                    int index) {
		ConfigEntry row = grouping.rows[index];
		while (row.config.category == 2 && index < grouping.rows.length - 1)
			row = grouping.rows[++index];
		if (row.config.category == 3) {
			return new Pair(toPoint(row.extra.primary), Integer.valueOf(index));
		} else {
			return new Pair(null, Integer.valueOf(-1));
		}
	}

	private static RouteDescriptionWithHeadsign buildStep(final ConfigEntry row,
	    final RecordBundle transitDetails) {
		String shortName = "";
		int color = 0;
		int textColor = 0;
		String headsign = null;
		// Kind 5 sets colors and short name, a later one overwriting; the first kind 7 or 17 rule
		// with meta sets the headsign and ends the loop.
		for (final RuleEntry desc : row.config.rules) {
			if (desc.kind == 5) {
				if (desc.meta != null) {
					color = parseColor(desc.meta.value);
					textColor = parseColor(desc.meta.description);
					shortName = desc.meta.key;
				}
			} else if (desc.kind == 7) {
				if (desc.meta != null) {
					headsign = desc.meta.key;
					break;
				}
			} else if (desc.kind == 17) {
				if (desc.meta != null) {
					headsign = desc.meta.key;
					break;
				}
			}
		}
		final int transportCode = transitDetails.count;
		int type;

		// The first match wins. For count 66, hasFlag(66, 1) shifts to 4 then 0 and fails, while
		// hasFlag(66, 66) matches, so the type is 7; unmatched codes get 3.
		if (hasFlag(transportCode, 1)) {
			type = 2;
		} else if (hasFlag(transportCode, 66)) {
			type = 7;
		} else if (hasFlag(transportCode, 65)) {
			type = 6;
		} else if (hasFlag(transportCode, 4)) {
			type = 5;
		} else if (hasFlag(transportCode, 3)) {
			type = 4;
		} else {
			type = 3;
		}
		return RouteDescriptionWithHeadsign.create(RouteDescription.builder().setType(type).setColor(color).
		                    setTextColor(textColor).setName(shortName).build(), headsign);
	}

	/**
	 * Shifts mode right four bits at a time until it no longer exceeds testedType, then checks
	 * equality; hasFlag(0x41, 4) shifts 0x41 to 4 and returns true.
	 */
	private static boolean hasFlag(int mode, final int testedType) {
		for (; mode > testedType; mode >>= 4) {
		}
		return mode == testedType;
	}

	/**
	 * Falls back to alt when the key is null or empty. Degrees times 1e6 are cast to int,
	 * truncating toward zero: 12.3456789 gives 12345678.
	 */
	static Point toLocation(final ReferenceHolder item,
	                        final String alt) {
		final String name =
		  (item.wrapper.entry.key == null || item.wrapper.entry.key.length() == 0) ? alt : item.wrapper.entry.key;
		return Point.create(name,
		                    (int) (item.wrapper.entry.meta.lat * 1e6),
		                    (int) (item.wrapper.entry.meta.lng * 1e6));
	}

	private static Point toPoint(final ItemDescriptor desc) {
		return Point.create(desc.name,
		                    (int) (desc.detail.lat * 1e6),
		                    (int) (desc.detail.lng * 1e6));
	}

	/**
	 * Null, empty or unparseable strings yield 0 rather than letting Color.parseColor's exception
	 * escape.
	 */
	private static int parseColor(final String string) {
		if (string == null || string.length() <= 0) return 0;
		try {
			return Color.parseColor(string);
		} catch (Exception e) {
			return 0;
		}
	}
}
