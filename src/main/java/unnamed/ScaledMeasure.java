/*
 * Message with an int32 varint in field 2 and two fixed32 values in fields 3 and 4; field 1 is
 * never read, so its tags go to skipField. Tags 29 and 37 are fields 3 and 4 with wire type 5,
 * four fixed bytes each. writeTo and computeSerializedSize omit zero fields and must count the
 * same bytes.
 */
package unnamed;

public final class ScaledMeasure extends ProtoMessage {
    public int index = 0;
    public int scale = 0;
    public int offset = 0;

    @Override
    public final ProtoMessage mergeFrom(CodedInputReader input) {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 16:
                    index = input.readInt32();
                    break;
                case 29:
                    scale = input.readFixed32();
                    break;
                case 37:
                    offset = input.readFixed32();
                    break;
                default:
                    // Unread or unknown tags are skipped; if skipField returns false, the merge
                    // ends and keeps what was read.
                    if (!input.skipField(tag)) return this;
            }
        }
    }

    private static volatile ScaledMeasure[] emptyArray;

    public static ScaledMeasure[] getEmptyArray() {
        if (emptyArray == null) {
            synchronized (LockHolder.LAZY_INIT_LOCK) {
                if (emptyArray == null) emptyArray = new ScaledMeasure[0];
            }
        }
        return emptyArray;
    }

    public ScaledMeasure() {
        // serialized size not computed yet
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        if (index != 0) output.writeInt32(2, index);
        if (scale != 0) output.writeFixed32(3, scale);
        if (offset != 0) output.writeFixed32(4, offset);

        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int j = super.computeSerializedSize();
        if (index != 0) j += CodedOutputWriter.computeInt32Size(2, index);
        // A fixed32 costs its tag plus exactly four bytes, whatever its value.
        if (scale != 0) j += CodedOutputWriter.computeTagSize(3) + 4;
        if (offset != 0) j += CodedOutputWriter.computeTagSize(4) + 4;

        return j;
    }
}
