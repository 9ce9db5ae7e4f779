/*
 * Message with one repeated int32 field, field 1, stored in values. mergeFrom appends from either
 * an unpacked run of tag 8 entries or a packed, length-prefixed block under tag 10. writeTo always
 * writes the packed block, and computeSerializedSize counts the same bytes.
 */
package unnamed;

public final class PackedIntList extends ProtoMessage {
    public int[] values = ArrayFieldUtil.EMPTY_INT_ARRAY;

    @Override
    public final ProtoMessage mergeFrom(CodedInputReader input) {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // Each unpacked element is tag 8 followed by a varint. The loop reads the tag
                    // between elements without checking it and relies on arrayLength; the last
                    // value leaves the next tag for the outer loop.
                    final int arrayLength = ArrayFieldUtil.getRepeatedFieldArrayLength(input, 8);
                    int i = values == null ? 0 : values.length;
                    final int[] newArray = new int[i + arrayLength];
                    if (i != 0) System.arraycopy(values, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                    }
                    newArray[i] = input.readInt32();
                    values = newArray;
                    break;
                }
                case 10: {
                    // The block length is read as a varint. The limit stops the counting loop at
                    // the end of the block, and popLimit restores the outer limit afterwards.
                    final int limit = input.pushLimit(input.readInt32());
                    final int start = input.getPosition();
                    int arrayLength = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    // Goes back to the block's first byte so the same varints can be stored into
                    // the array sized from the count.
                    input.rewindToPosition(start);
                    int i = values == null ? 0 : values.length;
                    final int[] newArray = new int[arrayLength + i];
                    if (i != 0) System.arraycopy(values, 0, newArray, 0, i);
                    for (; i < newArray.length; i++) newArray[i] = input.readInt32();
                    values = newArray;
                    input.popLimit(limit);
                    break;
                }
                default:
                    if (!input.skipField(tag)) return this;
            }
        }
    }

    private static volatile PackedIntList[] emptyArray;

    public static PackedIntList[] getEmptyArray() {
        if (emptyArray == null) {
            synchronized (LockHolder.LAZY_INIT_LOCK) {
                if (emptyArray == null) emptyArray = new PackedIntList[0];
            }
        }
        return emptyArray;
    }

    public PackedIntList() {
        // serialized size not computed yet
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        int i;
        if (values != null && values.length > 0) {
            int dataSize = 0;
            for (i = 0; i < values.length; i++) dataSize += CodedOutputWriter.computeInt32SizeNoTag(values[i]);
            // Tag 10 is field 1 with wire type 2, length-delimited; an empty or null array writes
            // nothing.
            output.writeRawVarint32(10);
            output.writeRawVarint32(dataSize);
            for (i = 0; i < values.length; i++) output.writeInt32NoTag(values[i]);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (values != null && values.length > 0) {
            int dataSize = 0;
            for (final int value : values) dataSize += CodedOutputWriter.computeInt32SizeNoTag(value);
            size += dataSize;
            // One byte for tag 10 plus the length varint; values {3, 300} give data of 1 + 2 = 3
            // bytes and a total of 5.
            size += 1;
            size += CodedOutputWriter.computeRawVarint32Size(dataSize);
        }
        return size;
    }
}
