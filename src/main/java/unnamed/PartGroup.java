/*
 * Holds a repeated list of TagEntry messages as field 1 and an optional OptionsHolder as field 6.
 * mergeFrom appends each run of consecutive field-1 records to parts and merges repeated field-6
 * records into one OptionsHolder. writeTo and computeSerializedSize skip null array elements and a
 * null extra.
 */
package unnamed;

public final class PartGroup extends MessageNano {

    public TagEntry[] parts = TagEntry.emptyArray();

    public OptionsHolder extra = null;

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
                    final int startPos = (parts == null) ? 0 : parts.length;
                    final TagEntry[] newArray = new TagEntry[startPos + newArrayLength];
                    if (startPos != 0)
                        System.arraycopy(parts, 0, newArray, 0, startPos);

                    for (int i = startPos; i < newArray.length - 1; ++i) {
                        newArray[i] = new TagEntry();
                        input.readMessage(newArray[i]);
                        // Reads past the repeated tag header so that the next readMessage begins
                        // at the following element.
                        input.readTag();
                    }

                    // The last element is read without reading the following tag.
                    newArray[newArray.length - 1] = new TagEntry();
                    input.readMessage(newArray[newArray.length - 1]);
                    parts = newArray;
                    break;

                // Tag 50 is field 6 (6 << 3 | 2).
                case 50:
                    // 6
                    if (extra == null) {
                        extra = new OptionsHolder();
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

    public PartGroup() {
        super();
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        if (parts != null && parts.length > 0) {
            for (int i = 0; i < parts.length; i++) {
                TagEntry element = parts[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (extra != null) {
            output.writeMessage(6, extra);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (parts != null && parts.length > 0) {
            for (int i = 0; i < parts.length; i++) {
                TagEntry element = parts[i];
                if (element != null) {
                    size += CodedOutputWriter.computeMessageSize(1, element);
                }
            }
        }
        if (extra != null) {
            size += CodedOutputWriter.computeMessageSize(6, extra);
        }
        return size;
    }
}
