/*
 * Wraps a single optional ModeConfig message as field 17; mergeFrom reads it, and writeTo and
 * computeSerializedSize emit and size it only when it is non-null.
 */
package unnamed;

public final class OptionsHolder extends MessageNano {

    public ModeConfig options = null;

    @Override
    public final MessageNano mergeFrom(CodedInputReader input) {
        while (true) {
            int tag = input.readTag();

            switch (tag) {
                case 0:
                    return this;

                // Tag 138 is field 17 with wire type 2 (17 << 3 | 2 = 138); it takes two varint
                // bytes, unlike the one-byte tags of fields below 16.
                case 138:
                    // 17
                    if (options == null) {
                        options = new ModeConfig();
                    }
                    input.readMessage(options);
                    break;

                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
            }
        }
    }

    public OptionsHolder() {
        super();
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        if (options != null) {
            output.writeMessage(17, options);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (options != null) {
            size += CodedOutputWriter.computeMessageSize(17, options);
        }
        return size;
    }
}
