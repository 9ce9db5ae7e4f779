// Stand-in for the protobuf-nano runtime's repeated-field helpers.
package unnamed;

public final class ArrayFieldUtil {
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final String[] EMPTY_STRING_ARRAY = new String[0];
    public static final String[] EMPTY_STRINGS = EMPTY_STRING_ARRAY;

    private ArrayFieldUtil() {
    }

    /**
     * Counts the run of consecutive fields with this tag, the first of whose tags has just been
     * read, and leaves the reader where it was.
     */
    public static int getRepeatedFieldArrayLength(CodedInputReader input, int tag) {
        int start = input.getPosition();
        input.skipField(tag);
        int count = 1;
        while (input.readTag() == tag) {
            input.skipField(tag);
            count++;
        }
        input.rewindToPosition(start);
        return count;
    }

    public static int repeatedFieldArrayLength(CodedInputReader input, int tag) {
        return getRepeatedFieldArrayLength(input, tag);
    }
}
