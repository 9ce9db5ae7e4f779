package unnamed;

/**
 * The server's answer to the client properties request: keys (the language) at field 1 and values
 * (the country) at field 2, both strings omitted when empty.
 */
public final class ClientPropertiesResponse extends ProtoMessage {
    public String keys = "";
    public String values = "";

    @Override
    public final ProtoMessage mergeFrom(CodedInputReader input) {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    keys = input.readString();
                    break;
                case 18:
                    values = input.readString();
                    break;
                default:
                    if (!input.skipField(tag)) return this;
            }
        }
    }

    public ClientPropertiesResponse() {
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        if (!keys.isEmpty()) output.writeString(1, keys);
        if (!values.isEmpty()) output.writeString(2, values);
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!keys.isEmpty()) size += CodedOutputWriter.computeStringSize(1, keys);
        if (!values.isEmpty()) size += CodedOutputWriter.computeStringSize(2, values);
        return size;
    }
}
