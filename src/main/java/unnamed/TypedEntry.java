/*
 * Holds two enum-like ints, type (field 1) and level (field 2), a string label (field 3) and an
 * optional Measurement detail (field 4). mergeFrom keeps an int only if it is a recognised value
 * and merges repeated detail records into one Measurement. writeTo and computeSerializedSize leave
 * out fields at their defaults, and a lazily created, shared zero-length array is also offered.
 */
package unnamed;

public final class TypedEntry extends MessageNano {

    private static volatile TypedEntry[] _emptyArray;
    
    public static TypedEntry[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    LockHolder.LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TypedEntry[0];
                }
            }
        }
        return _emptyArray;
    }

    private int type = 0;

    private int level = 0;

    private String label = "";

    private Measurement detail = null;

    @Override
    public final MessageNano mergeFrom(CodedInputReader input) {
        while (true) {
            int tag = input.readTag();

            switch (tag) {
                case 0:
                    return this;

                case 8:
                    // 1
                    final int value = input.readInt32();
                    // Only 0 and 1 are accepted; any other value, say 2, is dropped and type keeps
                    // its previous value.
                    switch (value) {
                        case 0:
                        case 1:
                            type = value;
                            break;
                    }
                    break;

                // Tag 16 is field 2 as a varint (2 << 3 | 0).
                case 16:
                    // 2
                    final int levelValue = input.readInt32();
                    // level accepts 0 through 7; 8 or a negative number is ignored and the
                    // previous level stays.
                    switch (levelValue) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            level = levelValue;
                            break;
                    }
                    break;

                case 26:
                    // 3
                    label = input.readString();
                    break;

                // Tag 34 is field 4 with wire type 2 (4 << 3 | 2 = 34).
                case 34:
                    // 4
                    if (detail == null) {
                        detail = new Measurement();
                    }
                    input.readMessage(detail);
                    break;

                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
            }
        }
    }

    public TypedEntry() {
        super();
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        if (type != 0) {
            output.writeInt32(1, type);
        }
        // 0 is the default for both ints and is not written, matching the size computation below.
        if (level != 0) {
            output.writeInt32(2, level);
        }
        if (!label.equals("")) {
            output.writeString(3, label);
        }
        if (detail != null) {
            output.writeMessage(4, detail);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (type != 0) {
            size += CodedOutputWriter.computeInt32Size(1, type);
        }
        if (level != 0) {
            size += CodedOutputWriter.computeInt32Size(2, level);
        }
        // label.equals is called directly, so label must not be null when sizing or writing.
        if (!label.equals("")) {
            size += CodedOutputWriter.computeStringSize(3, label);
        }
        if (detail != null) {
            size += CodedOutputWriter.computeMessageSize(4, detail);
        }
        return size;
    }
}
