/*
 * Holds three string fields: key as field 1, value as field 3 and description as field 4.
 * mergeFrom overwrites each one with the last occurrence read, and writeTo and
 * computeSerializedSize omit any field that equals the empty string, so an empty value and an
 * absent one read back alike.
 */
package unnamed;

public final class KeyValue extends MessageNano {

    public String key = "";

    public String value = "";

    public String description = "";

    @Override
    public final MessageNano mergeFrom(CodedInputReader input) {
        while (true) {
            int tag = input.readTag();

            switch (tag) {
                case 0:
                    return this;

                case 10:
                    // 1
                    key = input.readString();
                    break;

                // Tag 26 is field 3 (3 << 3 | 2); the field numbers here are not consecutive.
                case 26:
                    // 3
                    value = input.readString();
                    break;

                case 34:
                    // 4
                    description = input.readString();
                    break;

                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
            }
        }
    }

    public KeyValue() {
        super();
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        // equals is called on each field, so none of them may be set to null before writing or
        // sizing.
        if (!key.equals("")) {
            output.writeString(1, key);
        }
        if (!value.equals("")) {
            output.writeString(3, value);
        }
        if (!description.equals("")) {
            output.writeString(4, description);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!key.equals("")) {
            size += CodedOutputWriter.computeStringSize(1, key);
        }
        if (!value.equals("")) {
            size += CodedOutputWriter.computeStringSize(3, value);
        }
        if (!description.equals("")) {
            size += CodedOutputWriter.computeStringSize(4, description);
        }
        return size;
    }
}
