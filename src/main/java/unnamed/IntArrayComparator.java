/*
 * Orders int arrays by element 0 ascending, then by element 2; buildItinerary sorts its departure
 * candidates with it.
 */
package unnamed;

import java.util.Comparator;

final class IntArrayComparator implements Comparator {
    IntArrayComparator() {
    }

    public final int compare(Object first, Object second) {
        int[] left = (int[]) first;
        int[] right = (int[]) second;
        return left[0] != right[0] ? left[0] - right[0] : left[2] - right[2];
    }

}
