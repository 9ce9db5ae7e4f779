/*
 * Message with three int32 varint fields, numbered 1 to 3 and held in left, top and right.
 * mergeFrom matches tags 8, 16 and 24 (field number times eight, wire type 0). writeTo emits each
 * nonzero field under its number, and computeSerializedSize adds the sizes of the same fields, so
 * the two agree.
 */
package unnamed;

public final class Position extends ProtoMessage {
    public int left = 0;
    public int top = 0;
    public int right = 0;

    @Override
    public final ProtoMessage mergeFrom(CodedInputReader input) {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    left = input.readInt32();
                    break;
                }
                case 16:
                    top = input.readInt32();
                    break;
                case 24:
                    right = input.readInt32();
                    break;
                default:
                    // Any other tag is skipped; a false return from skipField ends the merge, and
                    // the fields read so far are kept.
                    if (!input.skipField(tag)) return this;
            }
        }
    }

    private static volatile Position[] emptyArray;

    /**
     * Double-checked lazy creation: the volatile field makes the array visible to other threads
     * once it is set, and the shared lock stops two threads from each making one. After that,
     * every call returns the same zero-length array.
     */
    public static Position[] getEmptyArray() {
        if (emptyArray == null) {
            synchronized (LockHolder.LAZY_INIT_LOCK) {
                if (emptyArray == null) emptyArray = new Position[0];
            }
        }
        return emptyArray;
    }

    public Position() {
        // serialized size not computed yet
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        if (left != 0) output.writeInt32(1, left);
        if (top != 0) output.writeInt32(2, top);
        if (right != 0) output.writeInt32(3, right);
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int j = super.computeSerializedSize();
        if (left != 0) j += CodedOutputWriter.computeInt32Size(1, left);
        if (top != 0) j += CodedOutputWriter.computeInt32Size(2, top);
        if (right != 0) j += CodedOutputWriter.computeInt32Size(3, right);
        return j;
    }
}
