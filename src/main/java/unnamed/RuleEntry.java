/*
 * Pairs an enum-like kind (field 1) with an optional KeyValue (field 2). mergeFrom accepts only
 * kind values 0 through 21 and merges repeated field-2 records into one KeyValue, while writeTo
 * and computeSerializedSize omit kind when it is 0 and meta when it is null. Its lazily created,
 * shared zero-length array is the default for Profile.rules.
 */
package unnamed;

public final class RuleEntry extends MessageNano {

    private static volatile RuleEntry[] _emptyArray;
    
    /**
     * The null check is repeated inside the lock so that two threads racing here build only one
     * array; volatile publishes that array to readers that never take the lock.
     */
    public static RuleEntry[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    LockHolder.LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RuleEntry[0];
                }
            }
        }
        return _emptyArray;
    }

    public int kind = 0;

    public KeyValue meta = null;

    @Override
    public final MessageNano mergeFrom(CodedInputReader input) {
        while (true) {
            int tag = input.readTag();

            switch (tag) {
                case 0:
                    return this;

                // Tag 8 is field 1 as a varint (1 << 3 | 0).
                case 8:
                    // 1
                    final int value = input.readInt32();
                    // A value outside 0 to 21, for example 22 or -1, falls through and leaves kind
                    // unchanged.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                            kind = value;
                            break;
                    }
                    break;

                // Tag 18 is field 2 (2 << 3 | 2).
                case 18:
                    // 2
                    if (meta == null) {
                        meta = new KeyValue();
                    }
                    input.readMessage(meta);
                    break;

                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
            }
        }
    }

    public RuleEntry() {
        super();
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        // 0 is the default kind and is never written, so it reads back as 0 when absent.
        if (kind != 0) {
            output.writeInt32(1, kind);
        }
        if (meta != null) {
            output.writeMessage(2, meta);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (kind != 0) {
            size += CodedOutputWriter.computeInt32Size(1, kind);
        }
        if (meta != null) {
            size += CodedOutputWriter.computeMessageSize(2, meta);
        }
        return size;
    }
}
