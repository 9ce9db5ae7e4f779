/*
 * Holds one repeated field, rows, a list of ConfigEntry messages under field 2. mergeFrom appends
 * each run of consecutive field-2 records to the existing array, and writeTo and
 * computeSerializedSize emit every non-null element in array order. It also offers a lazily
 * created, shared zero-length RowGroup array.
 */
package unnamed;

public final class RowGroup extends MessageNano {

    private static volatile RowGroup[] _emptyArray;
    
    public static RowGroup[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    LockHolder.LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RowGroup[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Defaults to the shared empty ConfigEntry array, so a new RowGroup writes nothing for field
     * 2.
     */
    public ConfigEntry[] rows = ConfigEntry.emptyArray();

    @Override
    public final MessageNano mergeFrom(CodedInputReader input) {
        while (true) {
            int tag = input.readTag();

            switch (tag) {
                case 0:
                    return this;

                case 18:
                    // 2
                    final int newArrayLength = ArrayFieldUtil.repeatedFieldArrayLength(input, 18);
                    final int startPos = (rows == null) ? 0 : rows.length;
                    final ConfigEntry[] newArray = new ConfigEntry[startPos + newArrayLength];
                    if (startPos != 0)
                        System.arraycopy(rows, 0, newArray, 0, startPos);

                    for (int i = startPos; i < newArray.length - 1; ++i) {
                        newArray[i] = new ConfigEntry();
                        input.readMessage(newArray[i]);
                        // Skips the next tag-18 header so that readMessage lands on the next
                        // element's body.
                        input.readTag();
                    }

                    // The last element is read without reading the following tag.
                    newArray[newArray.length - 1] = new ConfigEntry();
                    input.readMessage(newArray[newArray.length - 1]);
                    rows = newArray;
                    break;

                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
            }
        }
    }

    public RowGroup() {
        super();
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        if (rows != null && rows.length > 0) {
            for (int i = 0; i < rows.length; i++) {
                ConfigEntry element = rows[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (rows != null && rows.length > 0) {
            for (int i = 0; i < rows.length; i++) {
                ConfigEntry element = rows[i];
                if (element != null) {
                    size += CodedOutputWriter.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }
}
