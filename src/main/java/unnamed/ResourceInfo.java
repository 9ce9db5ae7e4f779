/*
 * Carries an optional DoubleVector header (field 1), three strings (fields 2, 3 and 24) and an
 * optional StringArray (field 6). mergeFrom reads each from a CodedInputReader; for strings the
 * last occurrence wins, and nested records are merged into the existing objects. writeTo and
 * computeSerializedSize emit fields in ascending number order, so summary, though declared before
 * extras, is written after it; empty strings and null messages are omitted.
 */
package unnamed;

public final class ResourceInfo extends MessageNano {

    private static volatile ResourceInfo[] _emptyArray;
    
    /**
     * Builds the shared zero-length array once under LockHolder.LOCK; the volatile field lets
     * threads that skip the lock see the finished array.
     */
    public static ResourceInfo[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    LockHolder.LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ResourceInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public DoubleVector header = null;

    private String name = "";

    public String title = "";

    public String summary = "";

    private StringArray extras = null;

    @Override
    public final MessageNano mergeFrom(CodedInputReader input) {
        while (true) {
            int tag = input.readTag();

            switch (tag) {
                case 0:
                    return this;

                // Tag 10 is field 1 (1 << 3 | 2); a second header record merges into the same
                // DoubleVector.
                case 10:
                    // 1
                    if (header == null) {
                        header = new DoubleVector();
                    }
                    input.readMessage(header);
                    break;

                case 18:
                    // 2
                    name = input.readString();
                    break;

                case 26:
                    // 3
                    title = input.readString();
                    break;

                case 50:
                    // 6
                    if (extras == null) {
                        extras = new StringArray();
                    }
                    input.readMessage(extras);
                    break;

                // Tag 194 is field 24 with wire type 2 (24 << 3 | 2 = 194), a two-byte tag because
                // it exceeds 127.
                case 194:
                    // 24
                    summary = input.readString();
                    break;

                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
            }
        }
    }

    public ResourceInfo() {
        super();
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        if (header != null) {
            output.writeMessage(1, header);
        }
        // equals is called on each string, so name, title and summary must not be null when
        // writing or sizing.
        if (!name.equals("")) {
            output.writeString(2, name);
        }
        if (!title.equals("")) {
            output.writeString(3, title);
        }
        if (extras != null) {
            output.writeMessage(6, extras);
        }
        if (!summary.equals("")) {
            output.writeString(24, summary);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) {
            size += CodedOutputWriter.computeMessageSize(1, header);
        }
        if (!name.equals("")) {
            size += CodedOutputWriter.computeStringSize(2, name);
        }
        if (!title.equals("")) {
            size += CodedOutputWriter.computeStringSize(3, title);
        }
        if (extras != null) {
            size += CodedOutputWriter.computeMessageSize(6, extras);
        }
        if (!summary.equals("")) {
            size += CodedOutputWriter.computeStringSize(24, summary);
        }
        return size;
    }
}
