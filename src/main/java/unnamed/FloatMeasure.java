/*
 * Message with field 1 as a varint int32 and fields 2 and 3 as 4-byte fixed32 values. mergeFrom
 * matches the full tag, which is the field number shifted left three bits plus the wire type, so
 * 21 is field 2 with wire type 5 and 29 is field 3. writeTo and computeSerializedSize leave out
 * zero fields.
 */
package unnamed;

public final class FloatMeasure extends ProtoMessage {
    public int kind = 0;
    public int scale = 0;
    public int offset = 0;

    @Override
    public final ProtoMessage mergeFrom(CodedInputReader input) {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    kind = input.readInt32();
                    break;
                }
                case 21:
                    // The four bytes are stored in an int as they come, with no conversion.
                    scale = input.readFixed32();
                    break;
                case 29:
                    offset = input.readFixed32();
                    break;
                default:
                    if (!input.skipField(tag)) return this;
            }
        }
    }

    private static volatile FloatMeasure[] emptyArray;

    public static FloatMeasure[] getEmptyArray() {
        if (emptyArray == null) {
            synchronized (LockHolder.LAZY_INIT_LOCK) {
                if (emptyArray == null) emptyArray = new FloatMeasure[0];
            }
        }
        return emptyArray;
    }

    public FloatMeasure() {
        // serialized size not computed yet
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        if (kind != 0) output.writeInt32(1, kind);
        if (scale != 0) output.writeFixed32(2, scale);
        if (offset != 0) output.writeFixed32(3, offset);

        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int j = super.computeSerializedSize();
        if (kind != 0) j += CodedOutputWriter.computeInt32Size(1, kind);
        // A fixed32 is always four bytes after its tag, whatever its value, so no value-based size
        // call is needed.
        if (scale != 0) j += CodedOutputWriter.computeTagSize(2) + 4;
        if (offset != 0) j += CodedOutputWriter.computeTagSize(3) + 4;

        return j;
    }
}
