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
public class AppResources {
  public static FutureTask feedTask;
  public static final int routeTypeNamesArray =
      com.google.android.apps.geo.briim.gnobu.R.array.route_type_names;
  public static final int INTEGER_ROUTE_LIMIT =
      com.google.android.apps.geo.briim.gnobu.R.integer.route_limit;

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
}
