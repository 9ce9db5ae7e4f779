/*
 * Static helpers: checks that throw AssertionError, reading a whole stream into bytes, list and
 * map conveniences, a route-type code to name table, and packing two ints into one with the low
 * bit holding the second.
 */
package unnamed;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Pattern;

public final class ModeNames {
    static {
        Pattern.compile("([^0-9]*)([0-9]*)");
    }

    /**
     * AssertionError is an Error, so catch blocks for Exception do not intercept a failed check.
     */
    public static void check(boolean state) {
        if (!state) {
            throw new AssertionError("FATAL");
        }
    }

    public static void checkArgument(boolean state, String message) {
        if (!state) {
            throw new AssertionError("FATAL: " + message);
        }
    }

    /**
     * No-message form; fails with the same plain FATAL text as check.
     */
    public static void checkArgument(boolean state) {
        check(state);
    }

    public static void checkEquals(Object value, Object expected) {
        // Fails if either side, when non-null, does not equal the other, so two nulls pass and
        // null against non-null fails; checking both directions also catches equals methods that
        // disagree.
        if ((value != null && !value.equals(expected)) || (expected != null && !expected.equals(value))) {
            throw new AssertionError("FATAL: " + value + " != " + expected);
        }
    }

    public static byte[] readAll(InputStream inputStream) {
        Charset raw = Charset.forName("ISO-8859-1");
        // The \A delimiter matches only at the start of input, so the first token is the whole
        // stream; ISO-8859-1 maps each byte to one char and back, so getBytes returns the original
        // bytes.
        Scanner scanner = new Scanner(inputStream, raw.name()).useDelimiter("\\A");
        if (scanner.hasNext()) {
            return scanner.next().getBytes(raw);
        }
        // An empty stream yields no token and so an empty array.
        return new byte[0];
    }

    public static int[] toIntArray(List list) {
        // A null list is treated as empty; each element is unboxed, so a null entry throws
        // NullPointerException and a non-Integer throws ClassCastException.
        if (list == null) {
            return new int[0];
        }
        int[] copy = new int[list.size()];
        for (int i = 0; i < copy.length; i++) {
            copy[i] = ((Integer) list.get(i)).intValue();
        }
        return copy;
    }

    public static int increment(Map map, Object key) {
        Integer current = (Integer) map.get(key);
        // A missing key counts as 0, so the first call stores and returns 1 and the second returns
        // 2.
        int count = current == null ? 1 : current.intValue() + 1;
        map.put(key, Integer.valueOf(count));
        return count;
    }

    /**
     * Route type codes 0 to 7 map to fixed names; any other value, negative included, throws
     * RuntimeException.
     */
    public static String getName(int type) {
        switch (type) {
            case 0:
                return "Light Rail";
            case 1:
                return "Metro";
            case 2:
                return "Rail";
            case 3:
                return "Bus";
            case 4:
                return "Ferry";
            case 5:
                return "Cable Car";
            case 6:
                return "Gondola";
            case 7:
                return "Funicular";
            default:
                throw new RuntimeException("Unknown route type: " + type);
        }
    }

    public static int pairFirst(int tag) {
        // Drops the low bit, so 7 >> 1 = 3.
        return tag >> 1;
    }

    public static int pairSecond(int tag) {
        return tag & 1;
    }

    /**
     * Field number sits above a single wire-type bit: packPair(3, 1) = 7, pairFirst(7) = 3,
     * pairSecond(7) = 1. wireType must be 0 or 1 or it spills into the field bits.
     */
    public static int packPair(int fieldNumber, int wireType) {
        return (fieldNumber << 1) | wireType;
    }
}
