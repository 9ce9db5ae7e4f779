package unnamed;

/**
 * The loaded network: the feed's tables, with the stops as nodes, the lines as styles and the
 * timed edges between stops as adjacency.
 */
public final class TransitGraph {
  public String[] strings;
  /**
   * Each Stop's index is its place among the stops; per-stop arrays such as
   * StopDistanceComparator's distances are indexed by it.
   */
  public Stop[] nodes;
  public RenderStyle[] styles;
  public PackedIntList[] paths;
  public RouteRecord[] trips;
  public ScaledMeasure[] pois;
  public RouteNameRef[] addresses;
  public FloatMeasure[] points;
  public Indices[] adjacency;
}
