/*
 * Combines an enum-like category (field 1), two optional nested messages (fields 4 and 6), a
 * boolean flag (field 9) and a repeated list of RuleEntry (field 15). mergeFrom reads them from a
 * CodedInputReader, appending to rules and merging repeated nested records into the existing
 * objects. writeTo and computeSerializedSize emit the fields in ascending number order and leave
 * out any that hold their default, so the two methods must stay in step.
 */
package unnamed;

public final class Profile extends MessageNano {

    public int category = 0;

    public JourneyDuration settings = null;

    public RangeHolder range = null;

    public boolean flagged = false;

    public RuleEntry[] rules = RuleEntry.emptyArray();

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
                    // Only 0 to 4, 6 and 8 are accepted; any other value, such as 5 or 7, is
                    // dropped and category keeps its previous value.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 6:
                        case 8:
                            category = value;
                            break;
                    }
                    break;

                case 34:
                    // 4
                    if (settings == null) {
                        settings = new JourneyDuration();
                    }
                    input.readMessage(settings);
                    break;

                case 50:
                    // 6
                    if (range == null) {
                        range = new RangeHolder();
                    }
                    input.readMessage(range);
                    break;

                // Tag 72 is field 9 as a varint (9 << 3 | 0).
                case 72:
                    // 9
                    flagged = input.readBool();
                    break;

                case 122:
                    // 15
                    final int newArrayLength = ArrayFieldUtil.repeatedFieldArrayLength(input, 122);
                    final int startPos = (rules == null) ? 0 : rules.length;
                    final RuleEntry[] newArray = new RuleEntry[startPos + newArrayLength];
                    if (startPos != 0)
                        System.arraycopy(rules, 0, newArray, 0, startPos);

                    for (int i = startPos; i < newArray.length - 1; ++i) {
                        newArray[i] = new RuleEntry();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }

                    // The last element is read without reading the following tag.
                    newArray[newArray.length - 1] = new RuleEntry();
                    input.readMessage(newArray[newArray.length - 1]);
                    rules = newArray;
                    break;

                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
            }
        }
    }

    public Profile() {
        super();
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        if (category != 0) {
            output.writeInt32(1, category);
        }
        if (settings != null) {
            output.writeMessage(4, settings);
        }
        if (range != null) {
            output.writeMessage(6, range);
        }
        // false is the default and is not written, so an absent field and false read back the
        // same.
        if (flagged != false) {
            output.writeBool(9, flagged);
        }
        if (rules != null && rules.length > 0) {
            for (int i = 0; i < rules.length; i++) {
                RuleEntry element = rules[i];
                if (element != null) {
                    output.writeMessage(15, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (category != 0) {
            size += CodedOutputWriter.computeInt32Size(1, category);
        }
        if (settings != null) {
            size += CodedOutputWriter.computeMessageSize(4, settings);
        }
        if (range != null) {
            size += CodedOutputWriter.computeMessageSize(6, range);
        }
        if (flagged != false) {
            // A bool is a one-byte varint, so its size is the tag plus 1.
            size += CodedOutputWriter.computeTagSize(9) + 1;
        }
        if (rules != null && rules.length > 0) {
            for (int i = 0; i < rules.length; i++) {
                RuleEntry element = rules[i];
                if (element != null) {
                    size += CodedOutputWriter.computeMessageSize(15, element);
                }
            }
        }
        return size;
    }
}
