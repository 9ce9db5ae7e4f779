/*
 * Message holding seven int fields: varints in fields 1, 3, 4, 7 and 8, and fixed32 values in
 * fields 5 and 6 (tags 45 and 53, wire type 5). mergeFrom sets each field as its tag arrives and
 * leaves absent fields at their current value. writeTo emits nonzero fields in field-number order,
 * and computeSerializedSize adds the same sizes.
 */
package unnamed;

/**
 * A stop of the feed: index is its place among the stops, nameIndex the index of its name, latE6
 * and lngE6 its latitude and longitude in microdegrees, routesIndex the index of its route list,
 * addressIndex that of its address (0 for none). Fields 1 and 3 to 8; field 2 is not read and falls
 * to the skip path.
 */
public final class Stop extends ProtoMessage {
    public int index = 0;
    public int nameIndex = 0;
    /**
     * Private, yet read from field 4 and written back as field 4, so its value carries over from
     * input to output.
     */
    private int seed = 0;
    public int latE6 = 0;
    public int lngE6 = 0;
    public int routesIndex = 0;
    public int addressIndex = 0;

    @Override
    public final ProtoMessage mergeFrom(CodedInputReader input) {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    index = input.readInt32();
                    break;
                }
                case 24:
                    nameIndex = input.readInt32();
                    break;
                case 32:
                    seed = input.readInt32();
                    break;
                case 45:
                    // Stored as four raw bytes, so a negative value costs the same four bytes as a
                    // positive one.
                    latE6 = input.readFixed32();
                    break;
                case 53:
                    lngE6 = input.readFixed32();
                    break;
                case 56:
                    routesIndex = input.readInt32();
                    break;
                case 64:
                    addressIndex = input.readInt32();
                    break;
                default:
                    // Field 2 and any unknown tag end up here; if skipField returns false, the
                    // merge stops with the fields read so far still set.
                    if (!input.skipField(tag)) return this;
            }
        }
    }

    private static volatile Stop[] emptyArray;

    /**
     * Lazily creates one zero-length array under the shared lock; the volatile field lets later
     * calls skip the lock.
     */
    public static Stop[] getEmptyArray() {
        if (emptyArray == null) {
            synchronized (LockHolder.LAZY_INIT_LOCK) {
                if (emptyArray == null) emptyArray = new Stop[0];
            }
        }
        return emptyArray;
    }

    public Stop() {
        // serialized size not computed yet
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        if (index != 0) output.writeInt32(1, index);
        if (nameIndex != 0) output.writeInt32(3, nameIndex);
        if (seed != 0) output.writeInt32(4, seed);
        if (latE6 != 0) output.writeFixed32(5, latE6);
        if (lngE6 != 0) output.writeFixed32(6, lngE6);
        if (routesIndex != 0) output.writeInt32(7, routesIndex);
        if (addressIndex != 0) output.writeInt32(8, addressIndex);

        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int j = super.computeSerializedSize();
        if (index != 0) j += CodedOutputWriter.computeInt32Size(1, index);
        if (nameIndex != 0) j += CodedOutputWriter.computeInt32Size(3, nameIndex);
        if (seed != 0) j += CodedOutputWriter.computeInt32Size(4, seed);
        // Fixed32 fields add the tag size plus four bytes; for example, a latE6 of -1 still adds 1
        // + 4 = 5, since tag 45 fits in one byte.
        if (latE6 != 0) j += CodedOutputWriter.computeTagSize(5) + 4;
        if (lngE6 != 0) j += CodedOutputWriter.computeTagSize(6) + 4;
        if (routesIndex != 0) j += CodedOutputWriter.computeInt32Size(7, routesIndex);
        if (addressIndex != 0) j += CodedOutputWriter.computeInt32Size(8, addressIndex);

        return j;
    }
}
