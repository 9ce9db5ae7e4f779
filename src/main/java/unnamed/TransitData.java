/*
 * Mutable holder for loaded transit tables: the graph, transfer index, stop names and ids, route
 * table, stop times, searcher and modes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class TransitData {
  public TransitGraph transit;
  public Map transferIndex;
  public Map stopNames;
  public int[] stopIds;
  public RouteIndex routeTable;
  public int[][] stopTimes;
  public StopSearcher searcher;
  public ArrayList modes;
}
