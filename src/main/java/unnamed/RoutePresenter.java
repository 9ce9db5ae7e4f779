/*
 * Declares what a route screen asks of its presenter: route data, direction toggling, favorites,
 * compact mode and route text binding. It also provides two static helpers that turn station index
 * sequences into offsets.
 */
package unnamed;

import android.util.Pair;

import com.google.android.apps.geo.briim.gnobu.RouteTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

abstract class RoutePresenter {

  /**
   * Walks route and setA together and emits nothing until a match equals vehicle. From then on,
   * each match adds Pair(station, startOffset + deltas summed so far + its own offset), and each
   * unmatched route element adds Pair(next pending setA value, MIN_VALUE). For example, route
   * {1,2,3}, setA {1,3}, offsets {5,7}, deltas {10,0}, vehicle 1 and start 0 give (1,5),
   * (3,MIN_VALUE), (3,17).
   */
  protected static List pairOffsets(int[] route, int[] setA, int[] setAOffsets,
      int[] ltrDeltas, int vehicle, int startOffset) {
    List list = new ArrayList();
    int i = 0, j = 0, off = 0;
    boolean skipped = false;
    while (i < route.length && j < setA.length) {
      if (setA[j] == route[i]) {
        if (!skipped && setA[j] == vehicle) {
          skipped = true;
        }
        if (skipped) {
          list.add(new Pair(setA[j], startOffset + off + setAOffsets[j]));

          if (j + 1 != setA.length) {
            off += ltrDeltas[j];
          }
        }
        j++;
      } else if (skipped) {
        list.add(new Pair(setA[j], Integer.MIN_VALUE));
      }
      i++;
    }

    return list;
  }

  /**
   * Each entry of stationIndexes1 gets an offset: vehicle + gaps summed so far + its position when
   * it matches the next stationIndexes2 entry, and MIN_VALUE otherwise. The last gap is never
   * added. For example, {4,5,6}, {4,6}, positions {1,2}, gaps {3,9} and vehicle 10 give {11,
   * MIN_VALUE, 15}.
   */
  protected static int[] computeOffsets(
      int[] stationIndexes1, int[] stationIndexes2,
      int[] vehiclePositions,
      int[] vehicleGaps, int vehicle) {

    int[] offsets = new int[stationIndexes1.length];
    Arrays.fill(offsets, Integer.MAX_VALUE);
    int vehicleIndex = 0;
    int gapSum = 0;

    for (int i = 0; i < stationIndexes1.length; i++) {
      if (vehicleIndex < stationIndexes2.length
          && stationIndexes2[vehicleIndex] == stationIndexes1[i]) {
        int offset = vehicle + gapSum + vehiclePositions[vehicleIndex];
        if (vehicleIndex + 1 != stationIndexes2.length) {
          gapSum += vehicleGaps[vehicleIndex];
        }
        offsets[i] = offset;
        vehicleIndex++;
      } else {
        offsets[i] = Integer.MIN_VALUE;
      }
    }
    return offsets;
  }
  
  abstract void bindRouteText(RouteTextView view);
  abstract void setFavorite(boolean isFavorite);
  abstract boolean hasDirectionButton();
  
  abstract boolean canBeFavorite();
  
  abstract boolean canToggleDirection();
  abstract void toggleDirection();
  
  abstract boolean isFavorite();
  
  abstract boolean isCompact();
  
  abstract RouteData getRouteData();
}
