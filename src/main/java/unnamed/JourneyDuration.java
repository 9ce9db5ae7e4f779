package unnamed;

/**
 * A journey's estimated duration: durationSeconds at field 1 (int32), written only when not zero.
 */
public final class JourneyDuration extends ProtoMessage {
    public int durationSeconds = 0;

    @Override
    public final ProtoMessage mergeFrom(CodedInputReader input) {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    durationSeconds = input.readInt32();
                    break;
                default:
                    if (!input.skipField(tag)) return this;
            }
        }
    }

    public JourneyDuration() {
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        if (durationSeconds != 0) output.writeInt32(1, durationSeconds);
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (durationSeconds != 0) size += CodedOutputWriter.computeInt32Size(1, durationSeconds);
        return size;
    }
}
