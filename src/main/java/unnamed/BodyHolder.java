/*
 * Reads and writes a tagged binary message whose only field is an optional nested ItemGroup under
 * field 1. mergeFrom fills it from a CodedInputReader, while writeTo and computeSerializedSize
 * emit and size it only when it is non-null, so those two must stay in step.
 */
package unnamed;

/**
 * Contains an ItemGroup
 */
public final class BodyHolder extends MessageNano {

    public ItemGroup body = null;

    @Override
    public final MessageNano mergeFrom(CodedInputReader input) {
        while (true) {
            int tag = input.readTag();

            switch (tag) {
                case 0:
                    return this;

                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); a second occurrence merges into
                // the existing body rather than replacing it.
                case 10:
                    // 1
                    if (body == null) {
                        body = new ItemGroup();
                    }
                    input.readMessage(body);
                    break;

                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
            }
        }
    }

    public BodyHolder() {
        super();
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        if (body != null) {
            output.writeMessage(1, body);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (body != null) {
            size += CodedOutputWriter.computeMessageSize(1, body);
        }
        return size;
    }
}
