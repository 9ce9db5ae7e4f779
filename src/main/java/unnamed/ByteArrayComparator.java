package unnamed;

import java.util.Comparator;

/**
 * Orders byte arrays by signed byte value, then by length; null sorts before any array.
 */
final class ByteArrayComparator implements Comparator
{
    @Override
    public final int compare(final Object o, final Object o2) {
        final byte[] array = (byte[])o;
        final byte[] array2 = (byte[])o2;
        if (array == null && array2 == null) {
            return 0;
        }
        if (array == null) {
            return -1;
        }
        if (array2 == null) {
            return 1;
        }
        for (int min = Math.min(array.length, array2.length), i = 0; i < min; ++i) {
            if (array[i] != array2[i]) {
                // Bytes are signed, so (byte)0x80 sorts before 0x01.
                return array[i] - array2[i];
            }
        }
        return array.length - array2.length;
    }

    @Override
    public final boolean equals(final Object o) {
        // Calling equals on this comparator always throws.
        throw new UnsupportedOperationException("what are you doing?");
    }
}
