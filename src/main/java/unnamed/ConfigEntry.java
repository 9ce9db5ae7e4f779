/*
 * Holds a Profile as field 1 and a RecordBundle as field 6, both optional nested messages.
 * mergeFrom reads them from a CodedInputReader and merges repeated occurrences into the same
 * object, while writeTo and computeSerializedSize cover only the non-null ones, in field order. A
 * shared zero-length array serves as the default for repeated ConfigEntry fields such as
 * RowGroup.rows.
 */
package unnamed;

public final class ConfigEntry extends MessageNano {

    private static volatile ConfigEntry[] _emptyArray;
    
    /**
     * Double-checked locking on the volatile field creates the shared zero-length array once;
     * because it holds nothing, every caller can share it.
     */
    public static ConfigEntry[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    LockHolder.LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ConfigEntry[0];
                }
            }
        }
        return _emptyArray;
    }

    public Profile config = null;

    public RecordBundle extra = null;

    @Override
    public final MessageNano mergeFrom(CodedInputReader input) {
        while (true) {
            int tag = input.readTag();

            switch (tag) {
                case 0:
                    return this;

                case 10:
                    // 1
                    if (config == null) {
                        config = new Profile();
                    }
                    input.readMessage(config);
                    break;

                // Tag 50 is field 6 with wire type 2 (6 << 3 | 2 = 50).
                case 50:
                    // 6
                    if (extra == null) {
                        extra = new RecordBundle();
                    }
                    input.readMessage(extra);
                    break;

                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
            }
        }
    }

    public ConfigEntry() {
        super();
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        if (config != null) {
            output.writeMessage(1, config);
        }
        if (extra != null) {
            output.writeMessage(6, extra);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (config != null) {
            size += CodedOutputWriter.computeMessageSize(1, config);
        }
        if (extra != null) {
            size += CodedOutputWriter.computeMessageSize(6, extra);
        }
        return size;
    }
}
