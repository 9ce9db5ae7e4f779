package unnamed;

import java.util.Comparator;

final class IntArrayComparator implements Comparator {
    IntArrayComparator() {
    }

    public final int compare(Object obj, Object obj2) {
        int[] iArr = (int[]) obj;
        int[] iArr2 = (int[]) obj2;
        // Orders by board time, then by alight time.
        return iArr[0] != iArr2[0] ? iArr[0] - iArr2[0] : iArr[2] - iArr2[2];
    }

}
