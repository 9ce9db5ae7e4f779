package unnamed;

import android.content.Context;
import android.location.Location;
import android.util.Pair;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.zip.GZIPInputStream;

/**
 * Shared application state: the transit data, loaded once by feedTask, and its tables.
 */
public class AppResources implements CompatImpl {
  public static FutureTask feedTask;
  public static final int routeTypeNamesArray =
      com.google.android.apps.geo.briim.gnobu.R.array.route_type_names;
  public static final int INTEGER_ROUTE_LIMIT =
      com.google.android.apps.geo.briim.gnobu.R.integer.route_limit;

  // Trip planner, trip details and endpoint search (planner).
  public static final int pathSearchLayoutResId = com.google.android.apps.geo.briim.gnobu.R.layout.path_search;
  public static final int pathSearchMenuResId = com.google.android.apps.geo.briim.gnobu.R.menu.path_search;
  public static final int routeItemLayout = com.google.android.apps.geo.briim.gnobu.R.layout.route_item;
  public static final int moreResultsLayout = com.google.android.apps.geo.briim.gnobu.R.layout.more_results;
  public static final int pathDetailsLayout = com.google.android.apps.geo.briim.gnobu.R.layout.path_details;
  public static final int stopListItemLayout = com.google.android.apps.geo.briim.gnobu.R.layout.stop_list_item;
  public static final int searchDialogLayout = com.google.android.apps.geo.briim.gnobu.R.layout.search_dialog;
  public static final int pathSearchTitleResId = com.google.android.apps.geo.briim.gnobu.R.string.path_search_title;
  public static final int fromLabelResId = com.google.android.apps.geo.briim.gnobu.R.string.from_label;
  public static final int toLabelResId = com.google.android.apps.geo.briim.gnobu.R.string.to_label;
  public static final int servicesErrorTitle = com.google.android.apps.geo.briim.gnobu.R.string.servicesErrorTitle;
  public static final int servicesErrorMessage = com.google.android.apps.geo.briim.gnobu.R.string.servicesErrorMessage;
  public static final int dismissLabel = com.google.android.apps.geo.briim.gnobu.R.string.dismissLabel;
  public static final int fixLabel = com.google.android.apps.geo.briim.gnobu.R.string.fixLabel;
  public static final int myLocationResId = com.google.android.apps.geo.briim.gnobu.R.string.my_location;
  public static final int myLocationText = myLocationResId;
  public static final int loadingStringResId = com.google.android.apps.geo.briim.gnobu.R.string.loading;
  public static final int moreResultsStringResId = com.google.android.apps.geo.briim.gnobu.R.string.more_results;
  public static final int noResultsStringResId = com.google.android.apps.geo.briim.gnobu.R.string.no_results;
  public static final int tryOnlineSearchStringResId = com.google.android.apps.geo.briim.gnobu.R.string.try_online_search;
  public static final int locationAcquiredResId = com.google.android.apps.geo.briim.gnobu.R.string.location_acquired;
  public static final int locationFailedResId = com.google.android.apps.geo.briim.gnobu.R.string.location_failed;
  public static final int noNetworkTitleResId = com.google.android.apps.geo.briim.gnobu.R.string.no_network_title;
  public static final int noNetworkMessageResId = com.google.android.apps.geo.briim.gnobu.R.string.no_network_message;
  public static final int noNetworkNotHereMessageResId = com.google.android.apps.geo.briim.gnobu.R.string.no_network_not_here_message;
  public static final int locationOffTitleResId = com.google.android.apps.geo.briim.gnobu.R.string.location_off_title;
  public static final int locationOffMessageResId = com.google.android.apps.geo.briim.gnobu.R.string.location_off_message;
  public static final int locationOffNotHereMessageResId = com.google.android.apps.geo.briim.gnobu.R.string.location_off_not_here_message;
  public static final int dismissStringResId = com.google.android.apps.geo.briim.gnobu.R.string.dismiss;
  public static final int notNowStringResId = com.google.android.apps.geo.briim.gnobu.R.string.not_now;
  public static final int settingsStringResId = com.google.android.apps.geo.briim.gnobu.R.string.settings;
  public static final int pathDetailsTitle = com.google.android.apps.geo.briim.gnobu.R.string.path_details_title;
  public static final int walkForDistanceFormat = com.google.android.apps.geo.briim.gnobu.R.string.walk_for_distance_format;
  public static final int directionLeft = com.google.android.apps.geo.briim.gnobu.R.string.direction_left;
  public static final int directionRight = com.google.android.apps.geo.briim.gnobu.R.string.direction_right;
  public static final int directionAhead = com.google.android.apps.geo.briim.gnobu.R.string.direction_ahead;
  public static final int directionBehind = com.google.android.apps.geo.briim.gnobu.R.string.direction_behind;
  public static final int stayInPlace = com.google.android.apps.geo.briim.gnobu.R.string.stay_in_place;
  public static final int moreResultsText = com.google.android.apps.geo.briim.gnobu.R.string.search_more_results;
  public static final int noOfflineResultsFormat = com.google.android.apps.geo.briim.gnobu.R.string.no_offline_results_format;
  public static final int noResultsText = com.google.android.apps.geo.briim.gnobu.R.string.no_search_results;
  public static final int stopSearchMaxDistance = com.google.android.apps.geo.briim.gnobu.R.integer.stop_search_max_distance;
  public static final int headerSpacerHeightResId = com.google.android.apps.geo.briim.gnobu.R.dimen.header_spacer_height;
  public static final int footerSpacerHeightResId = com.google.android.apps.geo.briim.gnobu.R.dimen.footer_spacer_height;
  public static final int connectingLineWidth = com.google.android.apps.geo.briim.gnobu.R.dimen.connecting_line_width;
  public static final int connectingLineDotSize = com.google.android.apps.geo.briim.gnobu.R.dimen.connecting_line_dot_size;
  public static final int routeIconPadding = com.google.android.apps.geo.briim.gnobu.R.dimen.route_icon_padding;
  public static final int endpointPadding = com.google.android.apps.geo.briim.gnobu.R.dimen.endpoint_padding;
  public static final int stationMarkerWidth = com.google.android.apps.geo.briim.gnobu.R.dimen.station_marker_width;
  public static final int stopDotSize = com.google.android.apps.geo.briim.gnobu.R.dimen.stop_dot_size;
  public static final int stopDotStrokeWidth = com.google.android.apps.geo.briim.gnobu.R.dimen.stop_dot_stroke_width;
  public static final int routeTextColor = com.google.android.apps.geo.briim.gnobu.R.color.route_text_color;
  public static final int stopDotFillColor = com.google.android.apps.geo.briim.gnobu.R.color.stop_dot_fill_color;
  public static final int emptyLegColor = com.google.android.apps.geo.briim.gnobu.R.color.empty_leg_color;
  public static final int favoriteFilledIconResId = com.google.android.apps.geo.briim.gnobu.R.drawable.favorite_filled;
  public static final int favoriteOutlineIconResId = com.google.android.apps.geo.briim.gnobu.R.drawable.favorite_outline;
  public static final int endpointIcon = com.google.android.apps.geo.briim.gnobu.R.drawable.endpoint_icon;
  public static final int stationMarkerDrawable = com.google.android.apps.geo.briim.gnobu.R.drawable.station_marker;
  public static final int searchDialogStyle = com.google.android.apps.geo.briim.gnobu.R.style.SearchDialogStyle;
  public static final int queryHighlightAppearance = com.google.android.apps.geo.briim.gnobu.R.style.QueryHighlightAppearance;
  public static final int stationTextAppearance = com.google.android.apps.geo.briim.gnobu.R.style.StationTextAppearance;
  public static final int stopTextAppearance = com.google.android.apps.geo.briim.gnobu.R.style.StopTextAppearance;
  public static final int routeTextStyle = com.google.android.apps.geo.briim.gnobu.R.style.RouteTextStyle;
  public static final int routeDescriptionStyle = com.google.android.apps.geo.briim.gnobu.R.style.RouteDescriptionStyle;
  public static final int onlineSearchUnavailableTitle = com.google.android.apps.geo.briim.gnobu.R.string.online_search_unavailable_title;
  public static final int onlineSearchOfflineMessage = com.google.android.apps.geo.briim.gnobu.R.string.online_search_offline_message;
  public static final int onlineSearchRoamingMessage = com.google.android.apps.geo.briim.gnobu.R.string.online_search_roaming_message;
  public static final int onlineSearchFailedTitle = com.google.android.apps.geo.briim.gnobu.R.string.online_search_failed_title;
  public static final int onlineSearchFailedMessage = com.google.android.apps.geo.briim.gnobu.R.string.online_search_failed_message;
  // Timetable, lines and favourites screens
  public static final int routeMapLayout = com.google.android.apps.geo.briim.gnobu.R.layout.route_map;
  public static final int LOADING_MESSAGE = com.google.android.apps.geo.briim.gnobu.R.string.timetable_loading;
  public static final int timetableTitle = com.google.android.apps.geo.briim.gnobu.R.string.timetable_title;
  public static final int cellWidthDimen = com.google.android.apps.geo.briim.gnobu.R.dimen.timetable_cell_width;
  /** The sticky stop column is as wide as a title cell. */
  public static final int CELL_PADDING = cellWidthDimen;
  public static final int cellPaddingDimen = com.google.android.apps.geo.briim.gnobu.R.dimen.timetable_cell_padding;
  public static final int dividerPaddingDimen = com.google.android.apps.geo.briim.gnobu.R.dimen.timetable_divider_padding;
  public static final int cellInsetDimen = com.google.android.apps.geo.briim.gnobu.R.dimen.timetable_cell_inset;
  public static final int routePaddingTopDimen = com.google.android.apps.geo.briim.gnobu.R.dimen.timetable_route_padding_top;
  public static final int TAG_STRIP_WIDTH = com.google.android.apps.geo.briim.gnobu.R.dimen.timetable_tag_strip_width;
  public static final int TOP_SHADOW_HEIGHT = com.google.android.apps.geo.briim.gnobu.R.dimen.timetable_top_shadow_height;
  public static final int LINE_COLOR_START = com.google.android.apps.geo.briim.gnobu.R.color.timetable_line_horizontal;
  public static final int LINE_COLOR_END = com.google.android.apps.geo.briim.gnobu.R.color.timetable_line_vertical;
  public static final int titleBackgroundColor = com.google.android.apps.geo.briim.gnobu.R.color.timetable_title_background;
  public static final int emptyCellColor = com.google.android.apps.geo.briim.gnobu.R.color.timetable_empty_cell;
  public static final int morningCellColor = com.google.android.apps.geo.briim.gnobu.R.color.timetable_morning_cell;
  public static final int afternoonCellColor = com.google.android.apps.geo.briim.gnobu.R.color.timetable_afternoon_cell;
  public static final int selectedTextStyle = com.google.android.apps.geo.briim.gnobu.R.style.TimetableSelectedText;
  public static final int normalTextStyle = com.google.android.apps.geo.briim.gnobu.R.style.TimetableNormalText;
  public static final int routesLayout = com.google.android.apps.geo.briim.gnobu.R.layout.routes_layout;
  public static final int routeGroupLayout = com.google.android.apps.geo.briim.gnobu.R.layout.route_group_item;
  public static final int routeChildLayout = com.google.android.apps.geo.briim.gnobu.R.layout.route_child_item;
  public static final int routesTitle = com.google.android.apps.geo.briim.gnobu.R.string.routes_title;
  public static final int routesHeaderText = com.google.android.apps.geo.briim.gnobu.R.string.routes_header_text;
  public static final int favorites_layout = com.google.android.apps.geo.briim.gnobu.R.layout.favorites_layout;
  public static final int favorite_path_item = com.google.android.apps.geo.briim.gnobu.R.layout.favorite_path_item;
  public static final int favorite_route_item = com.google.android.apps.geo.briim.gnobu.R.layout.favorite_route_item;
  public static final int favorites_title = com.google.android.apps.geo.briim.gnobu.R.string.favorites_title;
  public static final int favorites_upgraded_title = com.google.android.apps.geo.briim.gnobu.R.string.favorites_upgraded_title;
  public static final int favorites_upgraded_message = com.google.android.apps.geo.briim.gnobu.R.string.favorites_upgraded_message;
  public static final int favorites_upgrade_text_style = com.google.android.apps.geo.briim.gnobu.R.style.FavoritesUpgradeTextStyle;
  public static final int ok = com.google.android.apps.geo.briim.gnobu.R.string.ok;
  public static final int cancel = com.google.android.apps.geo.briim.gnobu.R.string.cancel;
  public static final int remove_favorite_title = com.google.android.apps.geo.briim.gnobu.R.string.remove_favorite_title;
  public static final int remove_favorite_message = com.google.android.apps.geo.briim.gnobu.R.string.remove_favorite_message;
  public static final int favorite_from_format = com.google.android.apps.geo.briim.gnobu.R.string.favorite_from_format;
  public static final int favorite_to_format = com.google.android.apps.geo.briim.gnobu.R.string.favorite_to_format;
  public static final int current_location = com.google.android.apps.geo.briim.gnobu.R.string.current_location;
  public static final int max_favorite_distance = com.google.android.apps.geo.briim.gnobu.R.integer.max_favorite_distance;

  /** A duration in seconds as "25 min" or "1 h 5 min", rounded up to the minute. */
  public static String formatDuration(Context context, int seconds) {
    int minutes = (seconds + 59) / 60;
    return minutes < 60 ? context.getString(com.google.android.apps.geo.briim.gnobu.R.string.duration_minutes, minutes)
        : context.getString(com.google.android.apps.geo.briim.gnobu.R.string.duration_hours_minutes, minutes / 60, minutes % 60);
  }

  /** Calendar.AM or Calendar.PM of the time in the zone. */
  public static int periodOf(java.util.Date date, java.util.TimeZone zone) {
    java.util.Calendar calendar = java.util.Calendar.getInstance(zone);
    calendar.setTime(date);
    return calendar.get(java.util.Calendar.AM_PM);
  }

  /** "9:05 AM", or "9:05" in short form (same half of the day as the time before). */
  public static String formatTime(java.util.Date date, java.util.TimeZone zone, boolean shortForm) {
    java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(shortForm ? "h:mm" : "h:mm a");
    format.setTimeZone(zone);
    return format.format(date);
  }

  /** A feed or server colour (0 = none) made opaque. */
  public static int resolveColor(int color) {
    return 0xff000000 | color;
  }

  /** The colour made opaque, or the fallback when there is none (0). */
  public static int resolveColor(Context context, int color, int fallback) {
    return color == 0 ? fallback : resolveColor(color);
  }

  public static int getRouteColor(Context context, RouteDescription route, int fallback) {
    return resolveColor(context, route.getColor(), fallback);
  }

  /** Tells the user a trip (type -1) or a line was starred or unstarred. */
  public static void setFavoriteState(Context context, boolean added, FavoriteItem item) {
    int text = item.type < 0 ? (added ? com.google.android.apps.geo.briim.gnobu.R.string.favorite_path_added : com.google.android.apps.geo.briim.gnobu.R.string.favorite_path_removed)
        : (added ? com.google.android.apps.geo.briim.gnobu.R.string.favorite_line_added : com.google.android.apps.geo.briim.gnobu.R.string.favorite_line_removed);
    android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
  }

  /** The icon of a route type (RenderStyle.mode): rail, bus, ferry, or cable for the rest. */
  public static int getRouteIcon(int type) {
    switch (type) {
      case 0: case 1: case 2: return com.google.android.apps.geo.briim.gnobu.R.drawable.route_icon_rail;
      case 3: return com.google.android.apps.geo.briim.gnobu.R.drawable.route_icon_bus;
      case 4: return com.google.android.apps.geo.briim.gnobu.R.drawable.route_icon_ferry;
      default: return com.google.android.apps.geo.briim.gnobu.R.drawable.route_icon_cable;
    }
  }

  /** Waits for feedTask; the loader itself runs inside it and must not call these getters. */
  public static TransitData getTransitData() {
    try {
      return (TransitData) feedTask.get();
    } catch (InterruptedException | ExecutionException e) {
      throw new RuntimeException(e);
    }
  }

  public static String[] getStrings() {
    return getTransitData().transit.strings;
  }

  public static Sensor[] getStops() {
    return getTransitData().transit.nodes;
  }

  public static RenderStyle[] getRoutes() {
    return getTransitData().transit.styles;
  }

  public static PackedIntList[] getPatterns() {
    return getTransitData().transit.paths;
  }

  public static RouteRecord[] getTrips() {
    return getTransitData().transit.trips;
  }

  public static ScaledMeasure[] getPois() {
    return getTransitData().transit.pois;
  }

  public static RouteNameRef[] getAddresses() {
    return getTransitData().transit.addresses;
  }

  public static FloatMeasure[] getGpsPoints() {
    return getTransitData().transit.points;
  }

  /**
   * Reads a serialized Feed, gzipped or not, and builds the graph and the search tables from it.
   * Runs inside feedTask, so it reads the feed only, never the getters above.
   */
  public static TransitData loadTransitData(InputStream stream) {
    byte[] bytes;
    try {
      InputStream in = new BufferedInputStream(stream);
      in.mark(2);
      boolean gzipped = in.read() == 0x1f && in.read() == 0x8b;
      in.reset();
      bytes = ModeNames.readAll(gzipped ? new GZIPInputStream(in) : in);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    Feed feed = MessageNano.mergeFrom(new Feed(), bytes);
    TransitGraph graph = new TransitGraph();
    graph.strings = feed.strings;
    graph.nodes = feed.bounds;
    graph.styles = feed.spans;
    graph.paths = feed.paths;
    graph.trips = feed.routes;
    graph.pois = feed.elements;
    graph.addresses = feed.entries;
    graph.points = feed.tags;
    graph.adjacency = feed.labels;

    TransitData data = new TransitData();
    data.transit = graph;
    // An edge from stop start to stop count, found by that pair.
    data.transferIndex = new HashMap();
    for (int k = 0; k < feed.labels.length; k++) {
      data.transferIndex.put(Pair.create(feed.labels[k].start, feed.labels[k].count), k);
    }
    // Stops grouped by name index; the distinct names in ascending order are what search indexes.
    Map byName = new TreeMap();
    for (Sensor stop : feed.bounds) {
      List stops = (List) byName.get(stop.count);
      if (stops == null) {
        stops = new ArrayList();
        byName.put(stop.count, stops);
      }
      stops.add(stop.type);
    }
    data.stopNames = new HashMap();
    data.stopIds = new int[byName.size()];
    int i = 0;
    for (Map.Entry entry : (Iterable<Map.Entry>) byName.entrySet()) {
      data.stopNames.put(entry.getKey(), ModeNames.toIntArray((List) entry.getValue()));
      data.stopIds[i++] = ((Integer) entry.getKey()).intValue();
    }
    data.routeTable = new RouteIndex(feed.strings, data.stopIds, feed.elements, feed.entries, feed.tags);
    data.searcher = new StopSearcher(feed.strings, feed.spans);
    TreeSet modes = new TreeSet();
    for (RenderStyle line : feed.spans) {
      modes.add(line.mode);
    }
    data.modes = new ArrayList(modes);
    return data;
  }

  /**
   * The n stops nearest to the point, nearest first, as the graph's own Sensor objects (the
   * planner matches goals by identity).
   */
  public static List getEndpointStops(int latE6, int lngE6, int n) {
    Sensor[] stops = getStops();
    final float[] distances = new float[stops.length];
    float[] result = new float[1];
    for (Sensor stop : stops) {
      Location.distanceBetween(1e-6 * latE6, 1e-6 * lngE6, 1e-6 * stop.minValue, 1e-6 * stop.maxValue, result);
      distances[stop.type] = result[0];
    }
    List nearest = new ArrayList(Arrays.asList(stops));
    Collections.sort(nearest, (a, b) -> Float.compare(distances[((Sensor) a).type], distances[((Sensor) b).type]));
    return new ArrayList(nearest.subList(0, Math.min(n, stops.length)));
  }

  /**
   * The search result for entry index of a table by type: 0 stop, 1 POI, 2 address, 3 point,
   * 4 line.
   */
  public static SearchResult createSearchResult(Context context, int type, int index) {
    String[] strings = getStrings();
    FeedItemBuilder result = SearchResult.builder().setType(type).setDataFeedIndex(index);
    switch (type) {
      case 0:
        Sensor stop = getStops()[index];
        return result.setName(strings[stop.count]).setSubtext(RouteFormatter.getRouteDescription(context, stop))
            .setLatE6(stop.minValue).setLngE6(stop.maxValue).build();
      case 1:
        ScaledMeasure poi = getPois()[index];
        return result.setName(strings[poi.index]).setLatE6(poi.scale).setLngE6(poi.offset).build();
      case 2:
        RouteNameRef address = getAddresses()[index];
        return result.setName(strings[address.nameIndex]).setLatE6(address.latE6).setLngE6(address.lngE6).build();
      case 3:
        FloatMeasure point = getGpsPoints()[index];
        return result.setName(strings[point.kind]).setLatE6(point.scale).setLngE6(point.offset).build();
      case 4:
        return result.setName(RouteFormatter.getStopLabel(getRoutes()[index])).build();
      default:
        throw new RuntimeException("Unexpected search result type: " + type);
    }
  }

  /** The pending "my location" result (type 5) under the given name. */
  public static SearchResult toSearchResult(String name) {
    return SearchResult.builder().setType(5).setName(name).build();
  }

  // Tagged ("safe") parcel format: each field is an int header, id in the low 16 bits and size in
  // the high 16 bits, or 0xFFFF there and the size in the next int; an object is field 20293.

  public static int readFieldSize(android.os.Parcel parcel, int header) {
    return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
  }

  /** Reads an object's header and returns the absolute position where the object ends. */
  public static int readHeader(android.os.Parcel parcel) {
    int header = parcel.readInt();
    int size = readFieldSize(parcel, header);
    int start = parcel.dataPosition();
    if ((header & 0xFFFF) != 20293) {
      throw new ParcelException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
    }
    return start + size;
  }

  public static int readObjectHeader(android.os.Parcel parcel) {
    return readHeader(parcel);
  }

  public static void skipField(android.os.Parcel parcel, int header) {
    int size = readFieldSize(parcel, header);
    parcel.setDataPosition(parcel.dataPosition() + size);
  }

  public static void skipUnknownField(android.os.Parcel parcel, int header) {
    skipField(parcel, header);
  }

  public static void enforceFieldSize(android.os.Parcel parcel, int header, int expected) {
    int size = readFieldSize(parcel, header);
    if (size != expected) {
      throw new ParcelException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
    }
  }

  public static int readInt(android.os.Parcel parcel, int header) {
    enforceFieldSize(parcel, header, 4);
    return parcel.readInt();
  }

  public static boolean readBoolean(android.os.Parcel parcel, int header) {
    return readInt(parcel, header) != 0;
  }

  public static long readLong(android.os.Parcel parcel, int header) {
    enforceFieldSize(parcel, header, 8);
    return parcel.readLong();
  }

  public static float readFloat(android.os.Parcel parcel, int header) {
    enforceFieldSize(parcel, header, 4);
    return parcel.readFloat();
  }

  public static double readDouble(android.os.Parcel parcel, int header) {
    enforceFieldSize(parcel, header, 8);
    return parcel.readDouble();
  }

  /** Reads a variable-size field with reader, then moves to the field's declared end; size 0 is null. */
  private static <T> T readSized(android.os.Parcel parcel, int header, java.util.function.Function<android.os.Parcel, T> reader) {
    int size = readFieldSize(parcel, header);
    int start = parcel.dataPosition();
    if (size == 0) {
      return null;
    }
    T value = reader.apply(parcel);
    parcel.setDataPosition(start + size);
    return value;
  }

  public static String readString(android.os.Parcel parcel, int header) {
    return readSized(parcel, header, android.os.Parcel::readString);
  }

  public static android.os.IBinder readBinder(android.os.Parcel parcel, int header) {
    return readSized(parcel, header, android.os.Parcel::readStrongBinder);
  }

  public static Object readParcelable(android.os.Parcel parcel, int header, android.os.Parcelable.Creator creator) {
    return readSized(parcel, header, creator::createFromParcel);
  }

  public static ArrayList readTypedList(android.os.Parcel parcel, int header, android.os.Parcelable.Creator creator) {
    return readSized(parcel, header, p -> p.createTypedArrayList(creator));
  }

  public static ArrayList createTypedList(android.os.Parcel parcel, int header, android.os.Parcelable.Creator creator) {
    return readTypedList(parcel, header, creator);
  }

  public static ArrayList readSubResourceList(android.os.Parcel parcel, int header, android.os.Parcelable.Creator creator) {
    return readTypedList(parcel, header, creator);
  }

  public static Object[] readTypedArray(android.os.Parcel parcel, int header, android.os.Parcelable.Creator creator) {
    return readSized(parcel, header, p -> p.createTypedArray(creator));
  }

  /** Writes a field header with a size to be filled in by finishObjectHeader; returns where the data starts. */
  public static int beginObjectHeader(android.os.Parcel parcel, int id) {
    parcel.writeInt(0xFFFF0000 | id);
    parcel.writeInt(0);
    return parcel.dataPosition();
  }

  public static void finishObjectHeader(android.os.Parcel parcel, int start) {
    int end = parcel.dataPosition();
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }

  public static void writeInt(android.os.Parcel parcel, int id, int value) {
    parcel.writeInt(4 << 16 | id);
    parcel.writeInt(value);
  }

  public static void writeBoolean(android.os.Parcel parcel, int id, boolean value) {
    writeInt(parcel, id, value ? 1 : 0);
  }

  public static void writeLong(android.os.Parcel parcel, int id, long value) {
    parcel.writeInt(8 << 16 | id);
    parcel.writeLong(value);
  }

  public static void writeFloat(android.os.Parcel parcel, int id, float value) {
    parcel.writeInt(4 << 16 | id);
    parcel.writeFloat(value);
  }

  public static void writeDouble(android.os.Parcel parcel, int id, double value) {
    parcel.writeInt(8 << 16 | id);
    parcel.writeDouble(value);
  }

  /** Writes a variable-size field; null is left out, or written as an empty field when writeNull. */
  private static void writeSized(android.os.Parcel parcel, int id, Object value, boolean writeNull, java.util.function.Consumer<android.os.Parcel> writer) {
    if (value == null) {
      if (writeNull) {
        parcel.writeInt(id);
      }
      return;
    }
    int start = beginObjectHeader(parcel, id);
    writer.accept(parcel);
    finishObjectHeader(parcel, start);
  }

  public static void writeString(android.os.Parcel parcel, int id, String value, boolean writeNull) {
    writeSized(parcel, id, value, writeNull, p -> p.writeString(value));
  }

  public static void writeBinder(android.os.Parcel parcel, int id, android.os.IBinder value, boolean writeNull) {
    writeSized(parcel, id, value, writeNull, p -> p.writeStrongBinder(value));
  }

  public static void writeParcelable(android.os.Parcel parcel, int id, android.os.Parcelable value, int flags, boolean writeNull) {
    writeSized(parcel, id, value, writeNull, p -> value.writeToParcel(p, flags));
  }

  public static void writeTypedList(android.os.Parcel parcel, int id, List value, boolean writeNull) {
    writeSized(parcel, id, value, writeNull, p -> p.writeTypedList(value));
  }

  public static void writeTypedArray(android.os.Parcel parcel, int id, android.os.Parcelable[] value, int flags, boolean writeNull) {
    writeSized(parcel, id, value, writeNull, p -> p.writeTypedArray(value, flags));
  }

  // Home, notifications, feedback and survey resources.
  public static final int aboutLayout = com.google.android.apps.geo.briim.gnobu.R.layout.about;
  public static final int linksDialogTitle = com.google.android.apps.geo.briim.gnobu.R.string.links_dialog_title;
  public static final int linksDialogItems = com.google.android.apps.geo.briim.gnobu.R.array.links_dialog_items;
  public static final int firstLinkUrl = com.google.android.apps.geo.briim.gnobu.R.string.first_link_url;
  public static final int secondLinkUrl = com.google.android.apps.geo.briim.gnobu.R.string.second_link_url;
  public static final int notificationsLayout = com.google.android.apps.geo.briim.gnobu.R.layout.notifications;
  public static final int footerLayout = com.google.android.apps.geo.briim.gnobu.R.layout.notifications_footer;
  public static final int notificationRowLayout = com.google.android.apps.geo.briim.gnobu.R.layout.notification_row;
  public static final int notificationsTitle = com.google.android.apps.geo.briim.gnobu.R.string.notifications_title;
  public static final int notificationsEnabledKey = com.google.android.apps.geo.briim.gnobu.R.string.notifications_enabled_key;
  // Push: the listener reads both switches under the one key the notifications toggle writes.
  public static final int alertNotificationsKey = com.google.android.apps.geo.briim.gnobu.R.string.notifications_enabled_key;
  public static final int otherNotificationsKey = com.google.android.apps.geo.briim.gnobu.R.string.notifications_enabled_key;
  public static final int notificationIcon = com.google.android.apps.geo.briim.gnobu.R.drawable.notification_icon;
  public static final int legacyNotificationIcon = com.google.android.apps.geo.briim.gnobu.R.drawable.legacy_notification_icon;
  public static final int accentColor = com.google.android.apps.geo.briim.gnobu.R.color.accent_color;
  public static final int fixitTitle = com.google.android.apps.geo.briim.gnobu.R.string.fixit_title;
  public static final int fixitReadySummary = com.google.android.apps.geo.briim.gnobu.R.string.fixit_ready_summary;
  public static final int fixitMissingSummary = com.google.android.apps.geo.briim.gnobu.R.string.fixit_missing_summary;
  public static final int fixitActionLabel = com.google.android.apps.geo.briim.gnobu.R.string.fixit_action_label;
  public static final int updateActionLabel = com.google.android.apps.geo.briim.gnobu.R.string.update_action_label;
  public static final int openActionLabel = com.google.android.apps.geo.briim.gnobu.R.string.open_action_label;
  public static final int openSiteFormat = com.google.android.apps.geo.briim.gnobu.R.string.open_site_format;
  public static final int shareChooserTitle = com.google.android.apps.geo.briim.gnobu.R.string.share_chooser_title;
  public static final int mainLayout = com.google.android.apps.geo.briim.gnobu.R.layout.main;
  public static final int actionBarLayout = com.google.android.apps.geo.briim.gnobu.R.layout.action_bar;
  public static final int mainMenu = com.google.android.apps.geo.briim.gnobu.R.menu.main;
  public static final int shareText = com.google.android.apps.geo.briim.gnobu.R.string.share_text;
  public static final int invalidVersionTitle = com.google.android.apps.geo.briim.gnobu.R.string.invalid_version_title;
  public static final int invalidVersionMessage = com.google.android.apps.geo.briim.gnobu.R.string.invalid_version_message;
  public static final int closeLabel = com.google.android.apps.geo.briim.gnobu.R.string.close_label;
  public static final int updateLabel = com.google.android.apps.geo.briim.gnobu.R.string.update_label;
  public static final int feedbackPrimaryColor = com.google.android.apps.geo.briim.gnobu.R.color.feedback_primary_color;
  public static final int feedbackThanks = com.google.android.apps.geo.briim.gnobu.R.string.feedback_thanks;
  public static final int surveyScriptUrl = com.google.android.apps.geo.briim.gnobu.R.string.survey_script_url;
  public static final int surveyPromptTitle = com.google.android.apps.geo.briim.gnobu.R.string.survey_prompt_title;
  public static final int surveyPromptMessage = com.google.android.apps.geo.briim.gnobu.R.string.survey_prompt_message;
  public static final int surveyPromptAccept = com.google.android.apps.geo.briim.gnobu.R.string.survey_prompt_accept;
  public static final int surveyPromptDecline = com.google.android.apps.geo.briim.gnobu.R.string.survey_prompt_decline;

  // Licences: the notices in res/raw/third_party_licenses, indexed by third_party_license_metadata
  // lines "offset:length title" (UTF-8 byte ranges).
  public static final int licenseMenuLayout = com.google.android.apps.geo.briim.gnobu.R.layout.license_menu;
  public static final int licenseListView = com.google.android.apps.geo.briim.gnobu.R.id.license_list;
  public static final int itemLayout = com.google.android.apps.geo.briim.gnobu.R.layout.license_item;
  public static final int itemTextId = com.google.android.apps.geo.briim.gnobu.R.id.license_item_text;
  public static final int licenseLayout = com.google.android.apps.geo.briim.gnobu.R.layout.license;
  public static final int licenseScrollView = com.google.android.apps.geo.briim.gnobu.R.id.license_scroll;
  public static final int licenseText = com.google.android.apps.geo.briim.gnobu.R.id.license_text;

  public static ArrayList getLicenses(Context context) {
    ArrayList licenses = new ArrayList();
    String index = new String(readRaw(context, com.google.android.apps.geo.briim.gnobu.R.raw.third_party_license_metadata),
        java.nio.charset.StandardCharsets.UTF_8);
    for (String line : index.split("\n")) {
      int colon = line.indexOf(':');
      int space = line.indexOf(' ');
      if (colon > 0 && space > colon) {
        licenses.add(new LicenseEntry(line.substring(space + 1),
            Integer.parseInt(line.substring(0, colon)), Integer.parseInt(line.substring(colon + 1, space))));
      }
    }
    return licenses;
  }

  public static String loadLicenseText(Context context, LicenseEntry license) {
    byte[] text = readRaw(context, com.google.android.apps.geo.briim.gnobu.R.raw.third_party_licenses);
    return new String(text, license.offset, license.length, java.nio.charset.StandardCharsets.UTF_8);
  }

  private static byte[] readRaw(Context context, int id) {
    try (InputStream in = context.getResources().openRawResource(id)) {
      return ModeNames.readAll(in);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /** A journey the route list can show: one with at least one ride, whose line badge it lists. */
  public static boolean isDisplayable(Journey journey) {
    for (Leg2 leg : journey.getLegs()) {
      if (leg.getType() == 1) {
        return true;
      }
    }
    return false;
  }

  /** The value of a done future; its failure comes as an ExecutionException, its cancellation as a CancellationException. */
  public static Object getDone(java.util.concurrent.Future future) throws ExecutionException {
    if (!future.isDone()) {
      throw new IllegalStateException("Future was expected to be done: " + future);
    }
    boolean interrupted = false;
    try {
      while (true) {
        try {
          return future.get();
        } catch (InterruptedException e) {
          interrupted = true;
        }
      }
    } finally {
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }

  public static void checkArgument(boolean condition, Object message) {
    if (!condition) {
      throw new IllegalArgumentException(String.valueOf(message));
    }
  }

  public static void checkArgument(boolean condition) {
    if (!condition) {
      throw new IllegalArgumentException();
    }
  }

  public static void checkState(boolean condition, Object message) {
    if (!condition) {
      throw new IllegalStateException(String.valueOf(message));
    }
  }

  public static <T> T checkNotNull(T value, Object message) {
    if (value == null) {
      throw new NullPointerException(String.valueOf(message));
    }
    return value;
  }

  public static <T> T checkNotNull(T value) {
    if (value == null) {
      throw new NullPointerException();
    }
    return value;
  }

  /** The application's object graph. */
  public static AppComponent component(Context context) {
    return AppComponent.of(context);
  }

  public static AppComponent getComponent(Context context) {
    return AppComponent.of(context);
  }

  public static RouteVisitor getInjector(Context context) {
    return AppComponent.of(context).dispatcher;
  }

  public static RouteVisitor getVisitor(Context context) {
    return AppComponent.of(context).dispatcher;
  }

  /** The installed app's versionCode, from its manifest. */
  public static int getVersionCode(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (android.content.pm.PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }
}
