/*
 * Protocol-buffer-style message of five int fields numbered 2 to 6, read from a CodedInputReader
 * and written to a CodedOutputWriter. A field equal to zero is never written and adds no bytes, so
 * writeTo and computeSerializedSize test the same conditions. mergeFrom overwrites only the fields
 * present in the input, so a fresh instance keeps zero for the rest. emptyArray hands out one
 * shared zero-length array.
 */
package unnamed;

public final class Point2 extends MessageNano {
    /**
     * volatile lets the double-checked lock in emptyArray publish the array safely to threads that
     * skip the lock.
     */
    private static volatile Point2[] emptyCache;
    public int type = 0;
    private int start = 0;
    private int end = 0;
    private int step = 0;
    private int count = 0;

    @Override
    public final MessageNano mergeFrom(CodedInputReader input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 ends the loop and returns this message.
                case 0:
                    break;
                // Tags are field << 3 with wire type 0 for varints: 16 is field 2, 24 field 3, and
                // so on up to 48 for field 6.
                case 16:
                    this.type = input.readInt();
                    continue;
                case 24:
                    this.start = input.readInt();
                    continue;
                case 32:
                    this.end = input.readInt();
                    continue;
                case 40:
                    this.step = input.readInt();
                    continue;
                case 48:
                    this.count = input.readInt();
                    continue;
                // Unknown tags are skipped; when skipField returns false, the break falls through
                // to return this.
                default:
                    if (!input.skipField(tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    public static Point2[] emptyArray() {
        // The unlocked check avoids synchronizing once the array exists, and the second check
        // inside the lock stops two threads both creating it.
        if (emptyCache == null) {
            synchronized (LockHolder.LOCK) {
                if (emptyCache == null) {
                    emptyCache = new Point2[0];
                }
            }
        }
        return emptyCache;
    }

    public Point2() {
        // -1 is a cachedSize that no real byte count can equal.
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        // Zero is the default, so a zero field is left out rather than written.
        if (this.type != 0) {
            output.writeInt(2, this.type);
        }
        if (this.start != 0) {
            output.writeInt(3, this.start);
        }
        if (this.end != 0) {
            output.writeInt(4, this.end);
        }
        if (this.step != 0) {
            output.writeInt(5, this.step);
        }
        if (this.count != 0) {
            output.writeInt(6, this.count);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        if (this.type != 0) {
            serializedSize += CodedOutputWriter.computeIntSize(2, this.type);
        }
        if (this.start != 0) {
            serializedSize += CodedOutputWriter.computeIntSize(3, this.start);
        }
        if (this.end != 0) {
            serializedSize += CodedOutputWriter.computeIntSize(4, this.end);
        }
        if (this.step != 0) {
            serializedSize += CodedOutputWriter.computeIntSize(5, this.step);
        }
        // The last field is folded into the return: a non-zero count adds its size, and otherwise
        // the running total is returned as is.
        return this.count != 0 ? serializedSize + CodedOutputWriter.computeIntSize(6, this.count) : serializedSize;
    }
}
