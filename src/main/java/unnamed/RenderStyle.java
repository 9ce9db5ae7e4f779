package unnamed;

/**
 * Message with seven int32 scalars (fields 1 to 7), two repeated int32 lists (fields 8 and 9) and
 * a small-range mode (field 10). mergeFrom accepts the lists one tag per element or packed, and
 * appends to them, while writeTo emits them one tag per element. colorMask and mode have nonzero
 * defaults, so writeTo and computeSerializedSize compare them against those defaults rather than
 * zero.
 */
public final class RenderStyle extends ProtoMessage {
    public int style = 0;
    public int flags = 0;
    public int color = 0;
    public int alpha = 0;
    public int thickness = 0;
    /**
     * Default 16777215: a reader that sees no field 6 keeps this value, and writeTo omits field 6
     * when it equals it.
     */
    public int colorMask = 16777215;
    public int layer = 0;
    public int[] pointIndices = ArrayFieldUtil.EMPTY_INT_ARRAY;
    public int[] pointValues = ArrayFieldUtil.EMPTY_INT_ARRAY;
    /**
     * Default 3, omitted from the output when unchanged; mergeFrom only ever sets it to a value
     * from 0 to 7.
     */
    public int mode = 3;

    @Override
    public final ProtoMessage mergeFrom(CodedInputReader input) {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    style = input.readInt32();
                    break;
                }
                case 16:
                    flags = input.readInt32();
                    break;
                case 24:
                    color = input.readInt32();
                    break;
                case 32:
                    alpha = input.readInt32();
                    break;
                case 40:
                    thickness = input.readInt32();
                    break;
                case 48:
                    colorMask = input.readInt32();
                    break;
                case 56:
                    layer = input.readInt32();
                    break;
                case 64: {
                    // Field 8 with one tag per element (tag 64, wire type 0): reads arrayLength
                    // values from consecutive entries. It consumes each tag between them unchecked
                    // and leaves the tag after the last one for the outer loop.
                    final int arrayLength = ArrayFieldUtil.getRepeatedFieldArrayLength(input, 64);
                    // New values go after those already held, so repeated runs of field 8 add to
                    // the list rather than replace it.
                    int i = pointIndices == null ? 0 : pointIndices.length;
                    final int[] t = new int[i + arrayLength];
                    if (i != 0) System.arraycopy(pointIndices, 0, t, 0, i);
                    for (; i < t.length - 1; i++) {
                        t[i] = input.readInt32();
                        input.readTag();
                    }
                    t[i] = input.readInt32();
                    pointIndices = t;
                    break;
                }
                case 66: {
                    // Field 8 packed (tag 66): the varint length bounds a block. Its values are
                    // counted, the stream is rewound to the block start, and the values are then
                    // stored; popLimit restores the enclosing limit.
                    final int limit = input.pushLimit(input.readInt32());
                    final int start = input.getPosition();
                    int arrayLength = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(start);
                    int i = pointIndices == null ? 0 : pointIndices.length;
                    final int[] t = new int[arrayLength + i];
                    if (i != 0) System.arraycopy(pointIndices, 0, t, 0, i);
                    for (; i < t.length; i++) t[i] = input.readInt32();
                    pointIndices = t;
                    input.popLimit(limit);
                    break;
                }
                case 72: {
                    // Same as field 8, for field 9: tag 72 is the per-element form and tag 74 the
                    // packed one.
                    final int arrayLength = ArrayFieldUtil.getRepeatedFieldArrayLength(input, 72);
                    int i = pointValues == null ? 0 : pointValues.length;
                    final int[] t = new int[i + arrayLength];
                    if (i != 0) System.arraycopy(pointValues, 0, t, 0, i);
                    for (; i < t.length - 1; i++) {
                        t[i] = input.readInt32();
                        input.readTag();
                    }
                    t[i] = input.readInt32();
                    pointValues = t;
                    break;
                }
                case 74: {
                    final int limit = input.pushLimit(input.readInt32());
                    final int start = input.getPosition();
                    int arrayLength = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(start);
                    int i = pointValues == null ? 0 : pointValues.length;
                    final int[] t = new int[arrayLength + i];
                    if (i != 0) System.arraycopy(pointValues, 0, t, 0, i);
                    for (; i < t.length; i++) t[i] = input.readInt32();
                    pointValues = t;
                    input.popLimit(limit);
                    break;
                }
                case 80: {
                    // The value is consumed from the stream even when it falls outside the
                    // accepted set, so parsing goes on with the next tag.
                    final int value = input.readInt32();
                    // values outside 0..7 are ignored
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7: {
                            mode = value;
                            break;
                        }
                    }
                    break;
                }
                default:
                    if (!input.skipField(tag)) return this;
            }
        }
    }

    private static volatile RenderStyle[] emptyArray;

    public static RenderStyle[] getEmptyArray() {
        if (emptyArray == null) {
            synchronized (LockHolder.LAZY_INIT_LOCK) {
                if (emptyArray == null) emptyArray = new RenderStyle[0];
            }
        }
        return emptyArray;
    }

    public RenderStyle() {
        // serialized size not computed yet
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        int i;
        if (style != 0) output.writeInt32(1, style);
        if (flags != 0) output.writeInt32(2, flags);
        if (color != 0) output.writeInt32(3, color);
        if (alpha != 0) output.writeInt32(4, alpha);
        if (thickness != 0) output.writeInt32(5, thickness);
        // Compared with the default rather than zero, so a mask of 0 is written and survives a
        // round trip.
        if (colorMask != 16777215) output.writeInt32(6, colorMask);
        if (layer != 0) output.writeInt32(7, layer);
        if (pointIndices != null && pointIndices.length > 0) {
            // Lists go out unpacked, one tag 64 or 72 per value, even though mergeFrom also reads
            // the packed form; an empty list writes nothing.
            for (i = 0; i < pointIndices.length; i++) output.writeInt32(8, pointIndices[i]);
        }
        if (pointValues != null && pointValues.length > 0) {
            for (i = 0; i < pointValues.length; i++) output.writeInt32(9, pointValues[i]);
        }
        if (mode != 3) output.writeInt32(10, mode);

        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int j = super.computeSerializedSize();
        int i;
        if (style != 0) j += CodedOutputWriter.computeInt32Size(1, style);
        if (flags != 0) j += CodedOutputWriter.computeInt32Size(2, flags);
        if (color != 0) j += CodedOutputWriter.computeInt32Size(3, color);
        if (alpha != 0) j += CodedOutputWriter.computeInt32Size(4, alpha);
        if (thickness != 0) j += CodedOutputWriter.computeInt32Size(5, thickness);
        if (colorMask != 16777215) j += CodedOutputWriter.computeInt32Size(6, colorMask);
        if (layer != 0) j += CodedOutputWriter.computeInt32Size(7, layer);
        if (pointIndices != null && pointIndices.length > 0) {
            int dataSize = 0;
            for (i = 0; i < pointIndices.length; i++) dataSize += CodedOutputWriter.computeInt32SizeNoTag(pointIndices[i]);
            j += dataSize;
            // The tags for fields 8 and 9 (64 and 72) are below 128 and fit in one byte each, so
            // each element adds one byte. For example, {5, 300} costs 1 + 2 data bytes plus 2 tag
            // bytes, 5 in all.
            j += 1 * pointIndices.length;
        }
        if (pointValues != null && pointValues.length > 0) {
            int dataSize = 0;
            for (i = 0; i < pointValues.length; i++) dataSize += CodedOutputWriter.computeInt32SizeNoTag(pointValues[i]);
            j += dataSize;
            j += 1 * pointValues.length;
        }
        // Matches writeTo: mode costs bytes only when it differs from 3.
        if (mode != 3) j += CodedOutputWriter.computeInt32Size(10, mode);

        return j;
    }
}
