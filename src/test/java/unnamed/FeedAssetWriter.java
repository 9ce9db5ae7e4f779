package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

/**
 * Builds the feed shipped as src/main/assets/gtfs_transit_gz (gzip of a serialized Feed) from the
 * app's own message classes. Run from the project root after `mvn -q test-compile`:
 * java -cp target/classes:target/test-classes unnamed.FeedAssetWriter
 *
 * Stops (index name): 0 Kashmere Gate, 1 Chandni Chowk, 2 New Delhi, 3 Rajiv Chowk (area suffix
 * "Connaught Place"), 4 Central Secretariat, 5 Mandi House, 6 and 7 India Gate (one each side of
 * the road), 8 Khan Market.
 * Lines (index short name, mode, stops of direction 0; direction 1 runs back):
 * 0 Yellow, metro (1): 0 1 2 3 4; 1 521, bus (3): 3 5 6; 2 502, bus (3): 4 7 8.
 * Each line and direction has a first trip (05:30 metro, 06:00 bus), a frequency trip (metro every
 * 5 min 06:00-10:00 then every 10 min to 22:00; bus every 15 min 06:30-21:00) and a last trip
 * (23:00 metro, 22:00 bus). Kashmere Gate to Mandi House needs one transfer, at Rajiv Chowk.
 * POIs: 1 Red Fort, 2 Jantar Mantar, 3 National Museum (entry 0 unused). Addresses: Janpath,
 * Barakhamba Road (entries 4 and 5; entries 1 and 2 are the agencies DMRC and DTC, 3 the area
 * suffix). Points: Janpath Market, Daryaganj. No timed edges (labels), so journeys use timetables.
 */
public final class FeedAssetWriter {
  private final List<String> strings = new ArrayList<>();
  private final List<PackedIntList> paths = new ArrayList<>();
  private final List<RouteRecord> trips = new ArrayList<>();
  private Stop[] stops;

  public static void main(String[] args) throws IOException {
    try (OutputStream out = new GZIPOutputStream(new FileOutputStream("src/main/assets/gtfs_transit_gz"))) {
      out.write(MessageNano.toByteArray(new FeedAssetWriter().build()));
    }
  }

  Feed build() {
    // Registered first so the empty string takes string index 0 and every name registered later
    // gets an index of 1 or more.
    string("");
    Feed feed = new Feed();
    // The lines at each stop.
    int yellow = path(0), bus521 = path(1), bus502 = path(2);
    // path() appends and never dedups, so yellow, bus521 and bus502 are paths 0, 1 and 2, and the
    // two shared-stop lists become 3 and 4. Each holds the line indices serving that stop. stops
    // must be set before line() runs, because line() reads stops for headsigns.
    stops = new Stop[] {
      stop(0, "Kashmere Gate", 28667500, 77228200, yellow, 0),
      stop(1, "Chandni Chowk", 28657900, 77230100, yellow, 0),
      stop(2, "New Delhi", 28643000, 77221900, yellow, 0),
      stop(3, "Rajiv Chowk", 28632800, 77219700, path(0, 1), 3),
      stop(4, "Central Secretariat", 28614900, 77211900, path(0, 2), 0),
      stop(5, "Mandi House", 28625800, 77234100, bus521, 0),
      stop(6, "India Gate", 28612900, 77229500, bus521, 0),
      stop(7, "India Gate", 28613300, 77229900, bus502, 0),
      stop(8, "Khan Market", 28600200, 77227000, bus502, 0),
    };
    feed.bounds = stops;
    // Times are seconds after midnight: 19800 is 05:30, 21600 is 06:00, 36000 is 10:00, 82800 is
    // 23:00. Deltas give the seconds between consecutive stops, one fewer than the stops. Yellow
    // takes 120+150+150+120 = 540 s end to end.
    feed.spans = new RenderStyle[] {
      line(0, "Yellow", "Kashmere Gate - Central Secretariat", 1, 1, 0xFFCC00, 0x000000,
          new int[] {0, 1, 2, 3, 4}, new int[] {120, 150, 150, 120}, 19800, 82800,
          new int[][] {{21600, 36000, 300}, {36000, 79200, 600}}),
      line(1, "521", "Rajiv Chowk - India Gate", 2, 3, 0x2E7D32, 0xFFFFFF,
          new int[] {3, 5, 6}, new int[] {240, 240}, 21600, 79200, new int[][] {{23400, 75600, 900}}),
      line(2, "502", "Central Secretariat - Khan Market", 2, 3, 0xC62828, 0xFFFFFF,
          new int[] {4, 7, 8}, new int[] {300, 300}, 21600, 79200, new int[][] {{23400, 75600, 900}}),
    };
    feed.elements = new ScaledMeasure[] {
      new ScaledMeasure(),
      poi("Red Fort", 28656100, 77241000),
      poi("Jantar Mantar", 28627100, 77216600),
      poi("National Museum", 28611800, 77219500),
    };
    // Stops' suffix and lines' agency point into this array by position, so reordering it moves
    // them: 1 and 2 are agencies, 3 the suffix of stop 3.
    feed.entries = new RouteNameRef[] {
      new RouteNameRef(),
      ref("DMRC", 0, 0),
      ref("DTC", 0, 0),
      ref("Connaught Place", 0, 0),
      ref("Janpath", 28624000, 77218800),
      ref("Barakhamba Road", 28630300, 77225600),
    };
    feed.tags = new FloatMeasure[] {
      point("Janpath Market", 28626600, 77219300),
      point("Daryaganj", 28644700, 77242000),
    };
    feed.strings = strings.toArray(new String[0]);
    feed.paths = paths.toArray(new PackedIntList[0]);
    // line() adds six trips per line in order, so line n's trips are routes 6n to 6n+5.
    feed.routes = trips.toArray(new RouteRecord[0]);
    return feed;
  }

  /**
   * Returns the existing index for a repeated name, so both India Gate stops share one string.
   */
  private int string(String s) {
    int i = strings.indexOf(s);
    if (i < 0) {
      strings.add(s);
      i = strings.size() - 1;
    }
    return i;
  }

  private int path(int... values) {
    PackedIntList list = new PackedIntList();
    list.values = values;
    paths.add(list);
    return paths.size() - 1;
  }

  private Stop stop(int index, String name, int latE6, int lngE6, int lines, int suffix) {
    Stop stop = new Stop();
    stop.index = index;
    stop.nameIndex = string(name);
    stop.latE6 = latE6;
    stop.lngE6 = lngE6;
    stop.routesIndex = lines;
    stop.addressIndex = suffix;
    return stop;
  }

  /**
   * A line running stops one way (direction 0) and back (1): in each direction a first trip, a
   * trip repeated by blocks {start, exclusive end, headway} and a last trip; its trips are listed
   * in order of first departure.
   */
  private RenderStyle line(int index, String shortName, String longName, int agency, int mode, int color,
      int textColor, int[] run, int[] deltas, int first, int last, int[][] blocks) {
    RenderStyle line = new RenderStyle();
    line.style = index;
    line.flags = agency;
    line.color = string(shortName);
    line.alpha = string(longName);
    line.colorMask = color;
    line.layer = textColor;
    line.mode = mode;
    // Direction 1 visits the same stops in reverse order.
    int[] back = new int[run.length];
    for (int i = 0; i < run.length; i++) {
      back[i] = run[run.length - 1 - i];
    }
    line.pointValues = new int[] {path(run), path(back)};
    // Both directions share one offsets path, which holds only because each deltas array here
    // reads the same reversed.
    int offsets = path(deltas);
    // All zeros, one entry per stop of the run.
    int waits = path(new int[run.length]);
    Position[] repeats = new Position[blocks.length];
    for (int b = 0; b < blocks.length; b++) {
      repeats[b] = new Position();
      repeats[b].left = blocks[b][0];
      repeats[b].top = blocks[b][1];
      repeats[b].right = blocks[b][2];
    }
    // A frequency trip's own departure is its first block's first one.
    int[] starts = {first, blocks[0][0], last};
    // Trip k has direction k % 2 and start starts[k / 2]. The order is therefore first, frequency
    // and last trip, each out then back, which keeps the trips sorted by departure while first <
    // blocks[0][0] < last.
    line.pointIndices = new int[6];
    for (int k = 0; k < 6; k++) {
      RouteRecord trip = new RouteRecord();
      trip.direction = k % 2;
      trip.stopsIndex = line.pointValues[trip.direction];
      trip.startTime = starts[k / 2];
      trip.offsetsIndex = offsets;
      trip.timesIndex = waits;
      // The headsign is the final stop of the trip's own direction: the run's last stop going out,
      // its first coming back.
      trip.headsign = stops[trip.direction == 0 ? run[run.length - 1] : run[0]].nameIndex;
      // Only the frequency trips carry blocks, and both directions share the same Position array.
      trip.repeats = k / 2 == 1 ? repeats : Position.getEmptyArray();
      line.pointIndices[k] = trips.size();
      trips.add(trip);
    }
    return line;
  }

  private ScaledMeasure poi(String name, int latE6, int lngE6) {
    ScaledMeasure poi = new ScaledMeasure();
    poi.index = string(name);
    poi.scale = latE6;
    poi.offset = lngE6;
    return poi;
  }

  private RouteNameRef ref(String name, int latE6, int lngE6) {
    RouteNameRef ref = new RouteNameRef();
    ref.nameIndex = string(name);
    ref.latE6 = latE6;
    ref.lngE6 = lngE6;
    return ref;
  }

  private FloatMeasure point(String name, int latE6, int lngE6) {
    FloatMeasure point = new FloatMeasure();
    point.kind = string(name);
    point.scale = latE6;
    point.offset = lngE6;
    return point;
  }
}
