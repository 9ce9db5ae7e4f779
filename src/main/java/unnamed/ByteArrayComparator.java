/*
 * Orders byte arrays lexicographically by signed byte value, with null first and a prefix before
 * any longer array; CounterStore keys its aliases with it.
 */
package unnamed;

import java.util.Comparator;

final class ByteArrayComparator implements Comparator
{
    @Override
    public final int compare(final Object o1, final Object o2) {
        final byte[] left = (byte[])o1;
        final byte[] right = (byte[])o2;
        if (left == null && right == null) {
            return 0;
        }
        if (left == null) {
            return -1;
        }
        if (right == null) {
            return 1;
        }
        for (int min = Math.min(left.length, right.length), i = 0; i < min; ++i) {
            if (left[i] != right[i]) {
                // Bytes are signed, so -128 sorts before 1; e.g. {1,2} against {1,5} returns -3.
                return left[i] - right[i];
            }
        }
        return left.length - right.length;
    }

    @Override
    public final boolean equals(final Object o) {
        throw new UnsupportedOperationException("what are you doing?");
    }
}
