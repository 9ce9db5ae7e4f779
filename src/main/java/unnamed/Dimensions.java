/*
 * Message with three int32 varint fields, numbered 1 to 3. mergeFrom reads them, writeTo writes
 * them and computeSerializedSize sizes them. Zero is the default: zero fields are left out of both
 * the output and the size, and a field missing from the input keeps its current value.
 */
package unnamed;

public final class Dimensions extends ProtoMessage {
    private int width = 0;
    private int height = 0;
    private int depth = 0;

    @Override
    public final ProtoMessage mergeFrom(CodedInputReader input) {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    width = input.readInt32();
                    break;
                }
                case 16:
                    height = input.readInt32();
                    break;
                case 24:
                    depth = input.readInt32();
                    break;
                default:
                    // Unknown tags are skipped; when skipField returns false, merging stops and
                    // the fields read so far stay set.
                    if (!input.skipField(tag)) return this;
            }
        }
    }

    public Dimensions() {
        // serialized size not computed yet
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        if (width != 0) output.writeInt32(1, width);
        if (height != 0) output.writeInt32(2, height);
        if (depth != 0) output.writeInt32(3, depth);
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // Must stay in step with writeTo: each field counted here is one written there.
        int j = super.computeSerializedSize();
        if (width != 0) j += CodedOutputWriter.computeInt32Size(1, width);
        if (height != 0) j += CodedOutputWriter.computeInt32Size(2, height);
        if (depth != 0) j += CodedOutputWriter.computeInt32Size(3, depth);
        return j;
    }
}
