/*
 * Reads and writes a small protocol-buffer message of three integers in the ProtoMessage style.
 * mergeFrom reads tags until it meets tag 0, writeTo emits only the fields that are not zero, and
 * computeSerializedSize must count exactly the same fields that writeTo emits.
 */
package unnamed;

/**
 * A named place: the string index at field 1 (int32) and its latitude and longitude in
 * microdegrees at fields 2 and 3 (fixed32), all omitted when zero.
 */
public final class RouteNameRef extends ProtoMessage {
    public int nameIndex = 0;
    public int latE6 = 0;
    public int lngE6 = 0;

    @Override
    public final ProtoMessage mergeFrom(CodedInputReader input) {
        while (true) {
            final int tag = input.readTag();
            // Each tag is the field number shifted left three bits plus the wire type: 8 is field
            // 1 as a varint, 21 is (2<<3)|5 for field 2 as fixed32, and 29 is (3<<3)|5 for field
            // 3.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    nameIndex = input.readInt32();
                    break;
                case 21:
                    latE6 = input.readFixed32();
                    break;
                case 29:
                    lngE6 = input.readFixed32();
                    break;
                default:
                    // Unknown tags are skipped. When skipField returns false, parsing stops and
                    // the fields already read are kept.
                    if (!input.skipField(tag)) return this;
            }
        }
    }

    /**
     * Volatile together with the check inside the lock lets only one zero-length array be
     * published to all threads.
     */
    private static volatile RouteNameRef[] emptyArray;

    public static RouteNameRef[] getEmptyArray() {
        if (emptyArray == null) {
            synchronized (LockHolder.LAZY_INIT_LOCK) {
                if (emptyArray == null) emptyArray = new RouteNameRef[0];
            }
        }
        return emptyArray;
    }

    public RouteNameRef() {
        // -1 marks the serialized size as not yet computed.
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        if (nameIndex != 0) output.writeInt32(1, nameIndex);
        if (latE6 != 0) output.writeFixed32(2, latE6);
        if (lngE6 != 0) output.writeFixed32(3, lngE6);
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (nameIndex != 0) size += CodedOutputWriter.computeInt32Size(1, nameIndex);
        // A fixed32 value always takes 4 bytes after its tag, whatever its value.
        if (latE6 != 0) size += CodedOutputWriter.computeTagSize(2) + 4;
        if (lngE6 != 0) size += CodedOutputWriter.computeTagSize(3) + 4;
        return size;
    }
}
