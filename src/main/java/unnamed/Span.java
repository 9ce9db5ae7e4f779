/*
 * Reads and writes a two-field protocol-buffer message. mergeFrom maps tag 8 (field 1, varint) to
 * seconds and tag 16 (field 2, varint) to offsetSeconds until tag 0. writeTo and
 * computeSerializedSize both leave out zero fields, so they must change together.
 */
package unnamed;

/**
 * A point in time: seconds since the epoch at field 1 (int64) and the zone's offset in seconds at
 * field 2 (int32), both written only when not zero.
 */
public final class Span extends ProtoMessage {
    public long seconds = 0L;
    public int offsetSeconds = 0;

    @Override
    public final ProtoMessage mergeFrom(CodedInputReader input) {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Field 1 is read as a raw 64-bit varint, which matches the int64 write in
                    // writeTo.
                    seconds = input.readRawVarint64();
                    break;
                case 16:
                    offsetSeconds = input.readInt32();
                    break;
                default:
                    // When skipField returns false on an unknown tag, reading ends with what has
                    // been read.
                    if (!input.skipField(tag)) return this;
            }
        }
    }

    public Span() {
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        if (seconds != 0L) output.writeInt64(1, seconds);
        if (offsetSeconds != 0) output.writeInt32(2, offsetSeconds);
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (seconds != 0L) size += CodedOutputWriter.computeInt64Size(1, seconds);
        // Example: offsetSeconds 3600 costs one tag byte plus a two-byte varint (3600 is below
        // 16384), so 3 bytes in all.
        if (offsetSeconds != 0) size += CodedOutputWriter.computeInt32Size(2, offsetSeconds);
        return size;
    }
}
