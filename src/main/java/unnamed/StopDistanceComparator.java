package unnamed;

import java.util.Comparator;

/** Sorts stops by their distance, indexed by stop id, nearest first. */
final class StopDistanceComparator implements Comparator {
  private final float[] distances;

  StopDistanceComparator(float[] distances) {
    this.distances = distances;
  }

  @Override
  public final int compare(Object o1, Object o2) {
    // Every stop's index must lie inside distances; Float.compare sorts NaN last.
    return Float.compare(distances[((Stop) o1).index], distances[((Stop) o2).index]);
  }
}
