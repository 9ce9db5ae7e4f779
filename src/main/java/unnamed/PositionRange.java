/*
 * Pairs a start and end with a list of pairs, each an Integer with a Rect, all fixed once built.
 */
package unnamed;

import java.util.List;

public final class PositionRange {
    public final int start;
    public final int end;
    public final List<android.util.Pair<Integer, android.graphics.Rect>> offsets;

    public PositionRange(int start, int end, List offsets) {
        this.start = start;
        this.end = end;
        this.offsets = offsets;
    }
}
