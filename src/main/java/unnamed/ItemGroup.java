/*
 * Carries two repeated nested message lists, items as field 1 and entries as field 2, plus an
 * enum-like mode as field 4. mergeFrom appends incoming elements to the existing arrays rather
 * than replacing them, and it keeps mode only for recognised values. writeTo and
 * computeSerializedSize walk the arrays in order, skip null elements and omit mode when it is 0,
 * so the two methods must list the same fields.
 */
package unnamed;

public final class ItemGroup extends MessageNano {

    /**
     * Starts as the shared empty array, so a new ItemGroup writes nothing for field 1 and the
     * first merge has nothing to copy.
     */
    public ReferenceHolder[] items = ReferenceHolder.emptyArray();

    public SectionList[] entries = SectionList.emptyArray();

    /**
     * Only known enum values are stored; others are ignored
     */
    public int mode = 0;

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
                    final int startPos = (items == null) ? 0 : items.length;
                    final ReferenceHolder[] newArray = new ReferenceHolder[startPos + newArrayLength];
                    if (startPos != 0)
                        System.arraycopy(items, 0, newArray, 0, startPos);

                    for (int i = startPos; i < newArray.length - 1; ++i) {
                        newArray[i] = new ReferenceHolder();
                        input.readMessage(newArray[i]);
                        // Consumes the next tag-10 header so that the following readMessage starts
                        // at that element's body.
                        input.readTag();
                    }

                    // The last element is read without reading the following tag.
                    newArray[newArray.length - 1] = new ReferenceHolder();
                    // The tag after the last element is left for the outer loop's readTag to
                    // dispatch.
                    input.readMessage(newArray[newArray.length - 1]);
                    items = newArray;
                    break;

                case 18:
                    // 2
                    final int newArrayLength2 = ArrayFieldUtil.repeatedFieldArrayLength(input, 18);
                    final int startPos2 = (entries == null) ? 0 : entries.length;
                    final SectionList[] newArray2 = new SectionList[startPos2 + newArrayLength2];
                    if (startPos2 != 0)
                        System.arraycopy(entries, 0, newArray2, 0, startPos2);

                    for (int i = startPos2; i < newArray2.length - 1; ++i) {
                        newArray2[i] = new SectionList();
                        input.readMessage(newArray2[i]);
                        input.readTag();
                    }

                    // The last element is read without reading the following tag.
                    newArray2[newArray2.length - 1] = new SectionList();
                    input.readMessage(newArray2[newArray2.length - 1]);
                    entries = newArray2;
                    break;

                case 32:
                    // 4
                    final int value = input.readInt32();
                    // Values other than 0 to 4, 6 and 7 are dropped, so mode keeps whatever it
                    // held before; a 5 on the wire leaves mode unchanged.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 6:
                        case 7:
                            mode = value;
                            break;
                    }
                    break;

                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
            }
        }
    }

    public ItemGroup() {
        super();
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                ReferenceHolder element = items[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                SectionList element = entries[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        // A mode of 0 is the default and is never written, so it reads back as 0 either way.
        if (mode != 0) {
            output.writeInt32(4, mode);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                ReferenceHolder element = items[i];
                if (element != null) {
                    size += CodedOutputWriter.computeMessageSize(1, element);
                }
            }
        }
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                SectionList element = entries[i];
                if (element != null) {
                    size += CodedOutputWriter.computeMessageSize(2, element);
                }
            }
        }
        if (mode != 0) {
            size += CodedOutputWriter.computeInt32Size(4, mode);
        }
        return size;
    }
}
