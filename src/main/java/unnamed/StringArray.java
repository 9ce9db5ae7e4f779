/*
 * Keeps a repeated string field, values, under field 1. mergeFrom appends each run of consecutive
 * field-1 strings to the existing array, and writeTo and computeSerializedSize skip null elements.
 */
package unnamed;

/**
 * A String array
 */
public final class StringArray extends MessageNano {

    /**
     * An array of String
     */
    private String[] values = ArrayFieldUtil.EMPTY_STRINGS;

    @Override
    public final MessageNano mergeFrom(CodedInputReader input) {
        while (true) {
            int tag = input.readTag();

            switch (tag) {
                case 0:
                    return this;

                case 10:
                    // 1
                    final int newArrayLength = ArrayFieldUtil.repeatedFieldArrayLength(input, 10);
                    final int startPos = (values == null) ? 0 : values.length;
                    final String[] newArray = new String[startPos + newArrayLength];
                    if (startPos != 0)
                        System.arraycopy(values, 0, newArray, 0, startPos);

                    for (int i = startPos; i < newArray.length - 1; ++i) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }

                    // The last element is read without reading the following tag.
                    newArray[newArray.length - 1] = input.readString();
                    values = newArray;
                    break;

                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
            }
        }
    }

    public StringArray() {
        super();
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                String element = values[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (values != null && values.length > 0) {
            int dataSize = 0;
            int dataCount = 0;
            for (int i = 0; i < values.length; i++) {
                String element = values[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputWriter.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            // Field 1's tag (10) fits in one varint byte, so each non-null string adds one tag
            // byte on top of its length-prefixed size. Example: {"ab", "c"} gives 3 + 2 data bytes
            // plus 2 tag bytes, 7 in all.
            size += 1 * dataCount;
        }
        return size;
    }
}
