/*
 * Holds a half-open span of grid indices, start to end, with one pixel offset per index; sameRange
 * compares bounds only and ignores offsets.
 */
package unnamed;

import java.util.ArrayList;

final class ItemRange {
    final int start;
    final int end;
    final ArrayList offsets;

    ItemRange(int start, int end, ArrayList offsets) {
        this.start = start;
        this.end = end;
        this.offsets = offsets;
    }

    public final boolean sameRange(ItemRange other) {
        return this.start == other.start && this.end == other.end;
    }
}
