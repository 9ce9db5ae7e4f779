/*
 * Holds the app's shared static state: resource ids, the transit data loaded once through
 * feedTask, and the tables derived from it. Screens read the graph through getters that block
 * until feedTask finishes, while loadTransitData runs inside that task and builds the graph, the
 * transfer index and the search tables from a gzipped feed. Also provides duration, time and
 * colour formatting, a reader and writer for a tagged Parcel format whose fields each carry an id
 * and a size, licence notice loading, done-future unwrapping and argument checks. The object graph
 * is reached through AppComponent.of.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.util.Pair;

import com.google.android.apps.geo.briim.gnobu.R;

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
  /**
   * Must be assigned and started before any getter below is called, because each getter waits on
   * it; a null task ends in a RuntimeException from getTransitData.
   */
  public static FutureTask feedTask;
  public static final int routeTypeNamesArray =
      R.array.route_type_names;
  public static final int INTEGER_ROUTE_LIMIT =
      R.integer.route_limit;

  // Trip planner, trip details and endpoint search (planner).
  public static final int pathSearchLayoutResId = R.layout.path_search;
  public static final int pathSearchMenuResId = R.menu.path_search;
  public static final int routeItemLayout = R.layout.route_item;
  public static final int moreResultsLayout = R.layout.more_results;
  public static final int pathDetailsLayout = R.layout.path_details;
  public static final int stopListItemLayout = R.layout.stop_list_item;
  public static final int searchDialogLayout = R.layout.search_dialog;
  public static final int pathSearchTitleResId = R.string.path_search_title;
  public static final int fromLabelResId = R.string.from_label;
  public static final int toLabelResId = R.string.to_label;
  public static final int servicesErrorTitle = R.string.servicesErrorTitle;
  public static final int servicesErrorMessage = R.string.servicesErrorMessage;
  public static final int dismissLabel = R.string.dismissLabel;
  public static final int fixLabel = R.string.fixLabel;
  public static final int myLocationResId = R.string.my_location;
  public static final int loadingStringResId = R.string.loading;
  public static final int moreResultsStringResId = R.string.more_results;
  public static final int noResultsStringResId = R.string.no_results;
  public static final int tryOnlineSearchStringResId = R.string.try_online_search;
  public static final int locationAcquiredResId = R.string.location_acquired;
  public static final int locationFailedResId = R.string.location_failed;
  public static final int noNetworkTitleResId = R.string.no_network_title;
  public static final int noNetworkMessageResId = R.string.no_network_message;
  public static final int noNetworkNotHereMessageResId = R.string.no_network_not_here_message;
  public static final int locationOffTitleResId = R.string.location_off_title;
  public static final int locationOffMessageResId = R.string.location_off_message;
  public static final int locationOffNotHereMessageResId = R.string.location_off_not_here_message;
  public static final int dismissStringResId = R.string.dismiss;
  public static final int notNowStringResId = R.string.not_now;
  public static final int settingsStringResId = R.string.settings;
  public static final int pathDetailsTitle = R.string.path_details_title;
  public static final int walkForDistanceFormat = R.string.walk_for_distance_format;
  public static final int directionLeft = R.string.direction_left;
  public static final int directionRight = R.string.direction_right;
  public static final int directionAhead = R.string.direction_ahead;
  public static final int directionBehind = R.string.direction_behind;
  public static final int stayInPlace = R.string.stay_in_place;
  public static final int moreResultsText = R.string.search_more_results;
  public static final int noOfflineResultsFormat = R.string.no_offline_results_format;
  public static final int noResultsText = R.string.no_search_results;
  public static final int stopSearchMaxDistance = R.integer.stop_search_max_distance;
  public static final int headerSpacerHeightResId = R.dimen.header_spacer_height;
  public static final int footerSpacerHeightResId = R.dimen.footer_spacer_height;
  public static final int connectingLineWidth = R.dimen.connecting_line_width;
  public static final int connectingLineDotSize = R.dimen.connecting_line_dot_size;
  public static final int routeIconPadding = R.dimen.route_icon_padding;
  public static final int endpointPadding = R.dimen.endpoint_padding;
  public static final int stationMarkerWidth = R.dimen.station_marker_width;
  public static final int stopDotSize = R.dimen.stop_dot_size;
  public static final int stopDotStrokeWidth = R.dimen.stop_dot_stroke_width;
  public static final int routeTextColor = R.color.route_text_color;
  public static final int stopDotFillColor = R.color.stop_dot_fill_color;
  public static final int emptyLegColor = R.color.empty_leg_color;
  public static final int favoriteFilledIconResId = R.drawable.favorite_filled;
  public static final int favoriteOutlineIconResId = R.drawable.favorite_outline;
  public static final int endpointIcon = R.drawable.endpoint_icon;
  public static final int stationMarkerDrawable = R.drawable.station_marker;
  public static final int searchDialogStyle = R.style.SearchDialogStyle;
  public static final int queryHighlightAppearance = R.style.QueryHighlightAppearance;
  public static final int stationTextAppearance = R.style.StationTextAppearance;
  public static final int stopTextAppearance = R.style.StopTextAppearance;
  public static final int routeTextStyle = R.style.RouteTextStyle;
  public static final int routeDescriptionStyle = R.style.RouteDescriptionStyle;
  public static final int onlineSearchUnavailableTitle = R.string.online_search_unavailable_title;
  public static final int onlineSearchOfflineMessage = R.string.online_search_offline_message;
  public static final int onlineSearchRoamingMessage = R.string.online_search_roaming_message;
  public static final int onlineSearchFailedTitle = R.string.online_search_failed_title;
  public static final int onlineSearchFailedMessage = R.string.online_search_failed_message;
  // Timetable, lines and favourites screens
  public static final int routeMapLayout = R.layout.route_map;
  public static final int LOADING_MESSAGE = R.string.timetable_loading;
  public static final int timetableTitle = R.string.timetable_title;
  public static final int cellWidthDimen = R.dimen.timetable_cell_width;
  /** The sticky stop column is as wide as a title cell. */
  public static final int CELL_PADDING = cellWidthDimen;
  public static final int cellPaddingDimen = R.dimen.timetable_cell_padding;
  public static final int dividerPaddingDimen = R.dimen.timetable_divider_padding;
  public static final int cellInsetDimen = R.dimen.timetable_cell_inset;
  public static final int routePaddingTopDimen = R.dimen.timetable_route_padding_top;
  public static final int TAG_STRIP_WIDTH = R.dimen.timetable_tag_strip_width;
  public static final int TOP_SHADOW_HEIGHT = R.dimen.timetable_top_shadow_height;
  public static final int LINE_COLOR_START = R.color.timetable_line_horizontal;
  public static final int LINE_COLOR_END = R.color.timetable_line_vertical;
  public static final int titleBackgroundColor = R.color.timetable_title_background;
  public static final int emptyCellColor = R.color.timetable_empty_cell;
  public static final int morningCellColor = R.color.timetable_morning_cell;
  public static final int afternoonCellColor = R.color.timetable_afternoon_cell;
  public static final int selectedTextStyle = R.style.TimetableSelectedText;
  public static final int normalTextStyle = R.style.TimetableNormalText;
  public static final int routesLayout = R.layout.routes_layout;
  public static final int routeGroupLayout = R.layout.route_group_item;
  public static final int routeChildLayout = R.layout.route_child_item;
  public static final int routesTitle = R.string.routes_title;
  public static final int routesHeaderText = R.string.routes_header_text;
  public static final int favorites_layout = R.layout.favorites_layout;
  public static final int favorite_path_item = R.layout.favorite_path_item;
  public static final int favorite_route_item = R.layout.favorite_route_item;
  public static final int favorites_title = R.string.favorites_title;
  public static final int favorites_upgraded_title = R.string.favorites_upgraded_title;
  public static final int favorites_upgraded_message = R.string.favorites_upgraded_message;
  public static final int favorites_upgrade_text_style = R.style.FavoritesUpgradeTextStyle;
  public static final int ok = R.string.ok;
  public static final int cancel = R.string.cancel;
  public static final int remove_favorite_title = R.string.remove_favorite_title;
  public static final int remove_favorite_message = R.string.remove_favorite_message;
  public static final int favorite_from_format = R.string.favorite_from_format;
  public static final int favorite_to_format = R.string.favorite_to_format;
  public static final int current_location = R.string.current_location;
  public static final int max_favorite_distance = R.integer.max_favorite_distance;

  /** A duration in seconds as "25 min" or "1 h 5 min", rounded up to the minute. */
  public static String formatDuration(Context context, int seconds) {
    // Rounds up: 3900 s gives (3900 + 59) / 60 = 65 minutes, shown as 1 h 5 min; 61 s gives 2 min;
    // 0 s gives 0 min.
    int minutes = (seconds + 59) / 60;
    // Below an hour only minutes are shown; from 60 minutes on, the hours are minutes / 60 and the
    // remainder is minutes % 60.
    return minutes < 60 ? context.getString(R.string.duration_minutes, minutes)
        : context.getString(R.string.duration_hours_minutes, minutes / 60, minutes % 60);
  }

  /** Calendar.AM or Calendar.PM of the time in the zone. */
  public static int periodOf(java.util.Date date, java.util.TimeZone zone) {
    // A Calendar in the given zone, so the half of the day is the local one there and not the
    // device's.
    java.util.Calendar calendar = java.util.Calendar.getInstance(zone);
    calendar.setTime(date);
    return calendar.get(java.util.Calendar.AM_PM);
  }

  /** "9:05 AM", or "9:05" in short form (same half of the day as the time before). */
  public static String formatTime(java.util.Date date, java.util.TimeZone zone, boolean shortForm) {
    // A new formatter on each call, so concurrent callers share no formatter state; the zone is
    // applied before formatting.
    java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(shortForm ? "h:mm" : "h:mm a");
    format.setTimeZone(zone);
    return format.format(date);
  }

  /** A feed or server colour (0 = none) made opaque. */
  public static int resolveColor(int color) {
    // ORs in a full alpha byte: 0x336699 becomes 0xff336699, and 0 becomes opaque black, which is
    // why the overload below handles 0 first.
    return 0xff000000 | color;
  }

  /** The colour made opaque, or the fallback when there is none (0). */
  public static int resolveColor(Context context, int color, int fallback) {
    // Only exactly 0 counts as no colour; any other value, even one with a zero alpha byte, is
    // made opaque.
    return color == 0 ? fallback : resolveColor(color);
  }

  public static int getRouteColor(Context context, RouteDescription route, int fallback) {
    // The context is passed along and not read by the colour resolution shown here.
    return resolveColor(context, route.getColor(), fallback);
  }

  /** Tells the user a trip (type -1) or a line was starred or unstarred. */
  public static void setFavoriteState(Context context, boolean added, FavoriteItem item) {
    // A negative type marks a saved trip; zero and any positive type are reported as a line.
    int text = item.type < 0 ? (added ? R.string.favorite_path_added : R.string.favorite_path_removed)
        : (added ? R.string.favorite_line_added : R.string.favorite_line_removed);
    android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
  }

  /** The icon of a route type (RenderStyle.mode): rail, bus, ferry, or cable for the rest. */
  public static int getRouteIcon(int type) {
    // Any type outside 0 to 4, negative ones included, falls to the cable icon.
    switch (type) {
      case 0: case 1: case 2: return R.drawable.route_icon_rail;
      case 3: return R.drawable.route_icon_bus;
      case 4: return R.drawable.route_icon_ferry;
      default: return R.drawable.route_icon_cable;
    }
  }

  /** Waits for feedTask; the loader itself runs inside it and must not call these getters. */
  public static TransitData getTransitData() {
    // Blocks the calling thread until the feed is loaded. A load failure, an interruption or a
    // cancellation is rethrown as a RuntimeException, so callers see no checked exception.
    try {
      return (TransitData) feedTask.get();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static String[] getStrings() {
    return getTransitData().transit.strings;
  }

  public static Stop[] getStops() {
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
   * Reads a gzipped serialized Feed and builds the graph and the search tables from it.
   * Runs inside feedTask, so it reads the feed only, never the getters above.
   */
  public static TransitData loadTransitData(InputStream stream) {
    byte[] bytes;
    try {
      // The whole decompressed feed is read into memory before parsing, and an I/O error is
      // rethrown as a RuntimeException.
      bytes = ModeNames.readAll(new GZIPInputStream(stream));
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    Feed feed = MessageNano.mergeFrom(new Feed(), bytes);
    // The graph keeps the feed's arrays as they are; the getters above return these same arrays.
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
    // Maps each edge's (start, count) pair to its position in labels; if two edges share a pair,
    // the later index overwrites the earlier one.
    for (int k = 0; k < feed.labels.length; k++) {
      data.transferIndex.put(Pair.create(feed.labels[k].start, feed.labels[k].count), k);
    }
    // Stops grouped by name index; the distinct names in ascending order are what search indexes.
    Map byName = new TreeMap();
    // The TreeMap orders name indexes ascending. For example, stops 0, 1 and 2 with name indexes
    // 7, 3 and 7 give 3 → [1] and 7 → [0, 2].
    for (Stop stop : feed.bounds) {
      List stops = (List) byName.get(stop.nameIndex);
      if (stops == null) {
        stops = new ArrayList();
        byName.put(stop.nameIndex, stops);
      }
      stops.add(stop.index);
    }
    data.stopNames = new HashMap();
    // One slot per distinct name. In the example above it becomes [3, 7], in the TreeMap's
    // ascending order, and that order is what the route table receives.
    data.stopIds = new int[byName.size()];
    int i = 0;
    for (Map.Entry entry : (Iterable<Map.Entry>) byName.entrySet()) {
      data.stopNames.put(entry.getKey(), ModeNames.toIntArray((List) entry.getValue()));
      data.stopIds[i++] = ((Integer) entry.getKey()).intValue();
    }
    data.routeTable = new RouteIndex(feed.strings, data.stopIds, feed.elements, feed.entries, feed.tags);
    data.searcher = new StopSearcher(feed.strings, feed.spans);
    // A TreeSet drops repeated modes and sorts them, so modes lists each transport mode once,
    // ascending.
    TreeSet modes = new TreeSet();
    for (RenderStyle line : feed.spans) {
      modes.add(line.mode);
    }
    data.modes = new ArrayList(modes);
    return data;
  }

  /**
   * The n stops nearest to the point, nearest first, as the graph's own Stop objects (the
   * planner matches goals by identity).
   */
  public static List getEndpointStops(int latE6, int lngE6, int n) {
    // Computes a distance for every stop, then fully sorts them all, so the cost grows with the
    // whole stop list and not with n.
    Stop[] stops = getStops();
    float[] distances = new float[stops.length];
    float[] result = new float[1];
    // Writes each distance at distances[stop.index], so every stop's index must be a distinct
    // position below stops.length, or the sort reads wrong values or the write fails.
    for (Stop stop : stops) {
      // Coordinates are stored as millionths of a degree; scaling by 1e-6 turns them into degrees,
      // and the result is in metres.
      Location.distanceBetween(1e-6 * latE6, 1e-6 * lngE6, 1e-6 * stop.latE6, 1e-6 * stop.lngE6, result);
      distances[stop.index] = result[0];
    }
    // Sorts a copy, leaving the shared graph array in its order while the list still holds the
    // same Stop objects.
    List nearest = new ArrayList(Arrays.asList(stops));
    Collections.sort(nearest, new StopDistanceComparator(distances));
    // Takes min(n, count), so asking for more stops than exist returns all of them; the copy
    // detaches the result from the sorted list.
    return new ArrayList(nearest.subList(0, Math.min(n, stops.length)));
  }

  /**
   * The search result for entry index of a table by type: 0 stop, 1 POI, 2 address, 3 point,
   * 4 line.
   */
  public static SearchResult createSearchResult(Context context, int type, int index) {
    // The index is a position in the table chosen by type; an index outside that table throws from
    // the array access.
    String[] strings = getStrings();
    SearchResultBuilder result = SearchResult.builder().setType(type).setDataFeedIndex(index);
    switch (type) {
      case 0:
        Stop stop = getStops()[index];
        // Stops get a subtext from RouteFormatter; the other types carry only a name and, except
        // lines, coordinates.
        return result.setName(strings[stop.nameIndex]).setSubtext(RouteFormatter.getRouteDescription(context, stop))
            .setLatE6(stop.latE6).setLngE6(stop.lngE6).build();
      case 1:
        ScaledMeasure poi = getPois()[index];
        // For POIs the scale and offset fields hold the latitude and longitude in millionths of a
        // degree.
        return result.setName(strings[poi.index]).setLatE6(poi.scale).setLngE6(poi.offset).build();
      case 2:
        RouteNameRef address = getAddresses()[index];
        return result.setName(strings[address.nameIndex]).setLatE6(address.latE6).setLngE6(address.lngE6).build();
      case 3:
        FloatMeasure point = getGpsPoints()[index];
        return result.setName(strings[point.kind]).setLatE6(point.scale).setLngE6(point.offset).build();
      case 4:
        // A line result has a name only and no coordinates.
        return result.setName(RouteFormatter.getRouteLabel(getRoutes()[index])).build();
      default:
        throw new RuntimeException("Unexpected search result type: " + type);
    }
  }

  /** The pending "my location" result (type 5) under the given name. */
  public static SearchResult toSearchResult(String name) {
    // Type 5 is outside the table types above, so createSearchResult cannot build it; it has no
    // index or coordinates.
    return SearchResult.builder().setType(5).setName(name).build();
  }

  // Tagged ("safe") parcel format: each field is an int header, id in the low 16 bits and size in
  // the high 16 bits, or 0xFFFF there and the size in the next int; an object is field 20293.

  public static int readFieldSize(Parcel parcel, int header) {
    // If the high 16 bits are all ones, the size is the next int in the parcel; otherwise it is
    // those bits. Header 0x00040003 gives size 4 for field 3, while header 0xFFFF0002 reads the
    // size that follows.
    return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
  }

  /** Reads an object's header and returns the absolute position where the object ends. */
  public static int readHeader(Parcel parcel) {
    // The size is read before the id is checked, so for a long header the parcel has already moved
    // past the size int when the exception is thrown.
    int header = parcel.readInt();
    int size = readFieldSize(parcel, header);
    int start = parcel.dataPosition();
    if ((header & 0xFFFF) != 20293) {
      throw new ParcelException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
    }
    // The size counts from just after the header, so start + size is the first position past the
    // object.
    return start + size;
  }

  public static void skipField(Parcel parcel, int header) {
    int size = readFieldSize(parcel, header);
    // Moves past the field's data without reading it, so unknown field ids can be ignored.
    parcel.setDataPosition(parcel.dataPosition() + size);
  }

  public static void enforceFieldSize(Parcel parcel, int header, int expected) {
    // Reads the size for either header form, so fixed-size values accept both the short and the
    // long header.
    int size = readFieldSize(parcel, header);
    if (size != expected) {
      throw new ParcelException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
    }
  }

  public static int readInt(Parcel parcel, int header) {
    // An int field must declare exactly 4 bytes; any other size throws before the value is read.
    enforceFieldSize(parcel, header, 4);
    return parcel.readInt();
  }

  public static boolean readBoolean(Parcel parcel, int header) {
    // Any nonzero int reads as true.
    return readInt(parcel, header) != 0;
  }

  public static long readLong(Parcel parcel, int header) {
    enforceFieldSize(parcel, header, 8);
    return parcel.readLong();
  }

  public static float readFloat(Parcel parcel, int header) {
    enforceFieldSize(parcel, header, 4);
    return parcel.readFloat();
  }

  public static double readDouble(Parcel parcel, int header) {
    enforceFieldSize(parcel, header, 8);
    return parcel.readDouble();
  }

  /** The absolute position where a variable-size field ends, or -1 when it is empty (null). */
  private static int fieldEnd(Parcel parcel, int header) {
    int size = readFieldSize(parcel, header);
    // A declared size of 0 marks a null value, which is how the header that beginField writes
    // alone is read back.
    return size == 0 ? -1 : parcel.dataPosition() + size;
  }

  public static String readString(Parcel parcel, int header) {
    int end = fieldEnd(parcel, header);
    if (end < 0) {
      return null;
    }
    // Reads the value and then jumps to the declared end, so padding or extra data inside the
    // field is skipped and the next header is read at its real start.
    String value = parcel.readString();
    parcel.setDataPosition(end);
    return value;
  }

  public static android.os.IBinder readBinder(Parcel parcel, int header) {
    int end = fieldEnd(parcel, header);
    if (end < 0) {
      return null;
    }
    android.os.IBinder value = parcel.readStrongBinder();
    parcel.setDataPosition(end);
    return value;
  }

  public static Object readParcelable(Parcel parcel, int header, android.os.Parcelable.Creator creator) {
    int end = fieldEnd(parcel, header);
    if (end < 0) {
      return null;
    }
    // The creator reads from the current position; resetting to the end afterwards keeps the
    // parcel aligned even if the creator reads less than the field holds.
    Object value = creator.createFromParcel(parcel);
    parcel.setDataPosition(end);
    return value;
  }

  public static ArrayList readTypedList(Parcel parcel, int header, android.os.Parcelable.Creator creator) {
    int end = fieldEnd(parcel, header);
    if (end < 0) {
      return null;
    }
    // Read through the platform's typed list format, then repositioned to the field's declared end
    // like the other variable-size readers.
    ArrayList value = parcel.createTypedArrayList(creator);
    parcel.setDataPosition(end);
    return value;
  }

  public static Object[] readTypedArray(Parcel parcel, int header, android.os.Parcelable.Creator creator) {
    int end = fieldEnd(parcel, header);
    if (end < 0) {
      return null;
    }
    Object[] value = parcel.createTypedArray(creator);
    parcel.setDataPosition(end);
    return value;
  }

  /** Writes a field header with a size to be filled in by finishObjectHeader; returns where the data starts. */
  public static int beginObjectHeader(Parcel parcel, int id) {
    // Always uses the long form: all ones in the high half, then a zeroed size int that
    // finishObjectHeader overwrites.
    parcel.writeInt(0xFFFF0000 | id);
    parcel.writeInt(0);
    // The returned position is just past the size placeholder, which finishObjectHeader needs.
    return parcel.dataPosition();
  }

  public static void finishObjectHeader(Parcel parcel, int start) {
    int end = parcel.dataPosition();
    // Steps back 4 bytes to the placeholder, writes the data length end - start, then returns to
    // the end. Calls must be paired with beginObjectHeader, with the data written in between, or
    // the wrong int is overwritten.
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }

  public static void writeInt(Parcel parcel, int id, int value) {
    // The short form with the size in the high half: id 3 gives header 0x00040003, which
    // readFieldSize decodes back to size 4.
    parcel.writeInt(4 << 16 | id);
    parcel.writeInt(value);
  }

  public static void writeBoolean(Parcel parcel, int id, boolean value) {
    // True is stored as 1 and false as 0, matching readBoolean's nonzero test.
    writeInt(parcel, id, value ? 1 : 0);
  }

  public static void writeLong(Parcel parcel, int id, long value) {
    // A size of 8 in the high half, which readLong and readDouble require.
    parcel.writeInt(8 << 16 | id);
    parcel.writeLong(value);
  }

  public static void writeFloat(Parcel parcel, int id, float value) {
    parcel.writeInt(4 << 16 | id);
    parcel.writeFloat(value);
  }

  public static void writeDouble(Parcel parcel, int id, double value) {
    parcel.writeInt(8 << 16 | id);
    parcel.writeDouble(value);
  }

  /**
   * Begins a variable-size field and returns where its data starts; a null value is left out, or
   * written as an empty field when writeNull, and gives -1.
   */
  private static int beginField(Parcel parcel, int id, Object value, boolean writeNull) {
    if (value == null) {
      if (writeNull) {
        // A bare id has zero high bits and so declares size 0, which fieldEnd reads back as -1,
        // giving null. When writeNull is false nothing is written and the reader never sees the
        // field.
        parcel.writeInt(id);
      }
      return -1;
    }
    return beginObjectHeader(parcel, id);
  }

  public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
    // A null value never reaches parcel.writeString, because the start is -1 for it.
    int start = beginField(parcel, id, value, writeNull);
    if (start >= 0) {
      parcel.writeString(value);
      finishObjectHeader(parcel, start);
    }
  }

  public static void writeBinder(Parcel parcel, int id, android.os.IBinder value, boolean writeNull) {
    int start = beginField(parcel, id, value, writeNull);
    if (start >= 0) {
      parcel.writeStrongBinder(value);
      finishObjectHeader(parcel, start);
    }
  }

  public static void writeParcelable(Parcel parcel, int id, android.os.Parcelable value, int flags, boolean writeNull) {
    int start = beginField(parcel, id, value, writeNull);
    if (start >= 0) {
      value.writeToParcel(parcel, flags);
      finishObjectHeader(parcel, start);
    }
  }

  public static void writeTypedList(Parcel parcel, int id, List value, boolean writeNull) {
    int start = beginField(parcel, id, value, writeNull);
    if (start >= 0) {
      // The list is written in the platform's typed list format inside the field, which
      // readTypedList reads with createTypedArrayList.
      parcel.writeTypedList(value);
      finishObjectHeader(parcel, start);
    }
  }

  public static void writeTypedArray(Parcel parcel, int id, android.os.Parcelable[] value, int flags, boolean writeNull) {
    int start = beginField(parcel, id, value, writeNull);
    if (start >= 0) {
      // The array is written in the platform's typed array format, which readTypedArray reads with
      // createTypedArray.
      parcel.writeTypedArray(value, flags);
      finishObjectHeader(parcel, start);
    }
  }

  // Home, notifications, feedback and survey resources.
  public static final int aboutLayout = R.layout.about;
  public static final int linksDialogTitle = R.string.links_dialog_title;
  public static final int linksDialogItems = R.array.links_dialog_items;
  public static final int firstLinkUrl = R.string.first_link_url;
  public static final int secondLinkUrl = R.string.second_link_url;
  public static final int notificationsLayout = R.layout.notifications;
  public static final int footerLayout = R.layout.notifications_footer;
  public static final int notificationRowLayout = R.layout.notification_row;
  public static final int notificationsTitle = R.string.notifications_title;
  public static final int notificationsEnabledKey = R.string.notifications_enabled_key;
  // Push: the listener reads both switches under the one key the notifications toggle writes.
  public static final int alertNotificationsKey = R.string.notifications_enabled_key;
  public static final int otherNotificationsKey = R.string.notifications_enabled_key;
  public static final int notificationIcon = R.drawable.notification_icon;
  public static final int legacyNotificationIcon = R.drawable.legacy_notification_icon;
  public static final int accentColor = R.color.accent_color;
  public static final int fixitTitle = R.string.fixit_title;
  public static final int fixitReadySummary = R.string.fixit_ready_summary;
  public static final int fixitMissingSummary = R.string.fixit_missing_summary;
  public static final int fixitActionLabel = R.string.fixit_action_label;
  public static final int updateActionLabel = R.string.update_action_label;
  public static final int openActionLabel = R.string.open_action_label;
  public static final int openSiteFormat = R.string.open_site_format;
  public static final int shareChooserTitle = R.string.share_chooser_title;
  public static final int mainLayout = R.layout.main;
  public static final int actionBarLayout = R.layout.action_bar;
  public static final int mainMenu = R.menu.main;
  public static final int shareText = R.string.share_text;
  public static final int invalidVersionTitle = R.string.invalid_version_title;
  public static final int invalidVersionMessage = R.string.invalid_version_message;
  public static final int closeLabel = R.string.close_label;
  public static final int updateLabel = R.string.update_label;
  public static final int feedbackPrimaryColor = R.color.feedback_primary_color;
  public static final int feedbackThanks = R.string.feedback_thanks;
  public static final int surveyScriptUrl = R.string.survey_script_url;
  public static final int surveyPromptTitle = R.string.survey_prompt_title;
  public static final int surveyPromptMessage = R.string.survey_prompt_message;
  public static final int surveyPromptAccept = R.string.survey_prompt_accept;
  public static final int surveyPromptDecline = R.string.survey_prompt_decline;

  // Licences: the notices in res/raw/third_party_licenses, indexed by third_party_license_metadata
  // lines "offset:length title" (UTF-8 byte ranges).
  public static final int licenseMenuLayout = R.layout.license_menu;
  public static final int licenseListView = R.id.license_list;
  public static final int itemLayout = R.layout.license_item;
  public static final int itemTextId = R.id.license_item_text;
  public static final int licenseLayout = R.layout.license;
  public static final int licenseScrollView = R.id.license_scroll;
  public static final int licenseText = R.id.license_text;

  public static ArrayList getLicenses(Context context) {
    ArrayList licenses = new ArrayList();
    // The metadata file is decoded as UTF-8 and split into lines; the offsets it lists are byte
    // positions in the notices file.
    String index = new String(readRaw(context, R.raw.third_party_license_metadata),
        java.nio.charset.StandardCharsets.UTF_8);
    for (String line : index.split("\n")) {
      int colon = line.indexOf(':');
      int space = line.indexOf(' ');
      // Only a line with a colon before its first space is kept. "120:3400 Example" gives offset
      // 120, length 3400 and title "Example"; other lines are skipped, but non-digits between the
      // markers throw NumberFormatException.
      if (colon > 0 && space > colon) {
        licenses.add(new LicenseEntry(line.substring(space + 1),
            Integer.parseInt(line.substring(0, colon)), Integer.parseInt(line.substring(colon + 1, space))));
      }
    }
    return licenses;
  }

  public static String loadLicenseText(Context context, LicenseEntry license) {
    byte[] text = readRaw(context, R.raw.third_party_licenses);
    // Reads the whole notices file on each call and decodes only the entry's byte range; a range
    // past the file's end throws.
    return new String(text, license.offset, license.length, java.nio.charset.StandardCharsets.UTF_8);
  }

  private static byte[] readRaw(Context context, int id) {
    // try-with-resources closes the raw stream even when reading fails, and the failure is
    // rethrown unchecked.
    try (InputStream in = context.getResources().openRawResource(id)) {
      return ModeNames.readAll(in);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /** A journey the route list can show: one with at least one ride, whose line badge it lists. */
  public static boolean isDisplayable(Journey journey) {
    // Returns at the first leg of type 1; a journey with no legs, or with only other leg types, is
    // not shown.
    for (JourneyLeg leg : journey.getLegs()) {
      if (leg.getType() == 1) {
        return true;
      }
    }
    return false;
  }

  /** The value of a done future; its failure comes as an ExecutionException, its cancellation as a CancellationException. */
  public static Object getDone(java.util.concurrent.Future future) throws ExecutionException {
    // Checked first, so the get below returns without waiting for work; an unfinished future
    // throws instead.
    if (!future.isDone()) {
      throw new IllegalStateException("Future was expected to be done: " + future);
    }
    boolean interrupted = false;
    try {
      while (true) {
        try {
          return future.get();
        } catch (InterruptedException e) {
          // An interrupt does not abort the read: the loop retries get, and the flag is set again
          // in finally so callers still see it.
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

  /**
   * Returns the value, so a check can wrap an argument inline; the message is turned into text
   * only when the value is null.
   */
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

  public static RouteVisitor getInjector(Context context) {
    // The dispatcher of the same shared component that component() returns.
    return AppComponent.of(context).dispatcher;
  }

  /** The installed app's versionCode, from its manifest. */
  public static int getVersionCode(Context context) {
    try {
      // Looks up this app's own package; if that lookup fails, the checked exception becomes an
      // IllegalStateException.
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (android.content.pm.PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }
}
