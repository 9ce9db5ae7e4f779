/*
 * Message with two int32 scalars (fields 1 and 2) and two repeated int32 lists (fields 3 and 4).
 * mergeFrom accepts each list in both encodings: one tag per element (24, 32) or a single
 * length-prefixed packed run (26, 34). Either way it appends to whatever the array already holds.
 * writeTo always emits the packed form, and computeSerializedSize mirrors it byte for byte.
 */
package unnamed;

public final class Indices extends ProtoMessage {
    public int start = 0;
    public int count = 0;
    /**
     * Starts as the shared empty array; mergeFrom replaces it with a new, longer array rather than
     * growing it in place.
     */
    public int[] packedValues = ArrayFieldUtil.EMPTY_INT_ARRAY;
    public int[] packedWeights = ArrayFieldUtil.EMPTY_INT_ARRAY;

    @Override
    public final ProtoMessage mergeFrom(CodedInputReader input) {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    start = input.readInt32();
                    break;
                }
                case 16:
                    count = input.readInt32();
                    break;
                case 24: {
                    // Unpacked path: the current tag has been consumed and the first value is
                    // next. The loop below assumes arrayLength entries in a row with this tag and
                    // reads the tag between values without checking it. The last value is read
                    // without a following tag, so the outer loop sees the next one.
                    final int arrayLength = ArrayFieldUtil.getRepeatedFieldArrayLength(input, 24);
                    // Existing values are kept: with {4} held and two new entries, t has length 3
                    // and the new values fill slots 1 and 2.
                    int i = packedValues == null ? 0 : packedValues.length;
                    final int[] t = new int[i + arrayLength];
                    if (i != 0) System.arraycopy(packedValues, 0, t, 0, i);
                    for (; i < t.length - 1; i++) {
                        t[i] = input.readInt32();
                        input.readTag();
                    }
                    t[i] = input.readInt32();
                    packedValues = t;
                    break;
                }
                case 26: {
                    // Packed path: a varint byte length follows the tag. pushLimit bounds reads to
                    // that run and returns the previous limit, which popLimit restores once the
                    // run is consumed.
                    final int limit = input.pushLimit(input.readInt32());
                    // This local start is a stream position and hides the start field within this
                    // block.
                    final int start = input.getPosition();
                    int arrayLength = 0;
                    // The first pass only counts varints, since their widths vary; for example,
                    // the run 01 96 01 holds two values, 1 and 150. The rewind then lets the
                    // second pass store them.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(start);
                    int i = packedValues == null ? 0 : packedValues.length;
                    final int[] t = new int[arrayLength + i];
                    if (i != 0) System.arraycopy(packedValues, 0, t, 0, i);
                    for (; i < t.length; i++) t[i] = input.readInt32();
                    packedValues = t;
                    input.popLimit(limit);
                    break;
                }
                case 32: {
                    final int arrayLength = ArrayFieldUtil.getRepeatedFieldArrayLength(input, 32);
                    int i = packedWeights == null ? 0 : packedWeights.length;
                    final int[] t = new int[i + arrayLength];
                    if (i != 0) System.arraycopy(packedWeights, 0, t, 0, i);
                    for (; i < t.length - 1; i++) {
                        t[i] = input.readInt32();
                        input.readTag();
                    }
                    t[i] = input.readInt32();
                    packedWeights = t;
                    break;
                }
                case 34: {
                    final int limit = input.pushLimit(input.readInt32());
                    final int start = input.getPosition();
                    int arrayLength = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(start);
                    int i = packedWeights == null ? 0 : packedWeights.length;
                    final int[] t = new int[arrayLength + i];
                    if (i != 0) System.arraycopy(packedWeights, 0, t, 0, i);
                    for (; i < t.length; i++) t[i] = input.readInt32();
                    packedWeights = t;
                    input.popLimit(limit);
                    break;
                }
                default:
                    if (!input.skipField(tag)) return this;
            }
        }
    }

    private static volatile Indices[] emptyArray;

    public static Indices[] getEmptyArray() {
        if (emptyArray == null) {
            synchronized (LockHolder.LAZY_INIT_LOCK) {
                if (emptyArray == null) emptyArray = new Indices[0];
            }
        }
        return emptyArray;
    }

    public Indices() {
        // serialized size not computed yet
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        int i;
        if (start != 0) output.writeInt32(1, start);
        if (count != 0) output.writeInt32(2, count);
        // Packed layout: tag 26 (field 3, wire type 2), the byte length of the data, then each
        // value as a varint without its own tag. The length must be known before any value is
        // written, so the sizing loop runs first.
        if (packedValues != null && packedValues.length > 0) {
            int dataSize = 0;
            for (i = 0; i < packedValues.length; i++) dataSize += CodedOutputWriter.computeInt32SizeNoTag(packedValues[i]);
            output.writeRawVarint32(26);
            output.writeRawVarint32(dataSize);
            for (i = 0; i < packedValues.length; i++) output.writeInt32NoTag(packedValues[i]);
        }
        if (packedWeights != null && packedWeights.length > 0) {
            int dataSize = 0;
            for (i = 0; i < packedWeights.length; i++) dataSize += CodedOutputWriter.computeInt32SizeNoTag(packedWeights[i]);
            output.writeRawVarint32(34);
            output.writeRawVarint32(dataSize);
            for (i = 0; i < packedWeights.length; i++) output.writeInt32NoTag(packedWeights[i]);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int j = super.computeSerializedSize();
        int i;
        if (start != 0) j += CodedOutputWriter.computeInt32Size(1, start);
        if (count != 0) j += CodedOutputWriter.computeInt32Size(2, count);
        if (packedValues != null && packedValues.length > 0) {
            int dataSize = 0;
            for (i = 0; i < packedValues.length; i++) dataSize += CodedOutputWriter.computeInt32SizeNoTag(packedValues[i]);
            // Adds the data bytes, one byte for tag 26 or 34, and the varint holding the length;
            // for {1, 150} that is 3 + 1 + 1 = 5 bytes.
            j += dataSize;
            j += 1;
            j += CodedOutputWriter.computeRawVarint32Size(dataSize);
        }
        if (packedWeights != null && packedWeights.length > 0) {
            int dataSize = 0;
            for (i = 0; i < packedWeights.length; i++) dataSize += CodedOutputWriter.computeInt32SizeNoTag(packedWeights[i]);
            j += dataSize;
            j += 1;
            j += CodedOutputWriter.computeRawVarint32Size(dataSize);
        }
        return j;
    }
}
