// Stand-in for the protobuf-nano runtime's message base class.
package unnamed;

public abstract class MessageNano {
    protected volatile int cachedSize = -1;

    public int getCachedSize() {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    public int getSerializedSize() {
        // Unlike protobuf-nano, which sizes a message by computeSerializedSize alone, this stub
        // adds computeSize too, and caches the sum.
        int size = computeSerializedSize() + computeSize();
        cachedSize = size;
        return size;
    }

    protected int computeSerializedSize() {
        return 0;
    }

    protected int computeSize() {
        return 0;
    }

    public void writeTo(CodedOutputWriter output) throws CodedException {
    }

    public abstract MessageNano mergeFrom(CodedInputReader input);

    public static byte[] toByteArray(MessageNano message) {
        byte[] data = new byte[message.getSerializedSize()];
        CodedOutputWriter output = new CodedOutputWriter(data);
        message.writeTo(output);
        output.checkNoSpaceLeft();
        return data;
    }

    public static <T extends MessageNano> T mergeFrom(T message, byte[] data) {
        CodedInputReader input = new CodedInputReader(data);
        message.mergeFrom(input);
        input.checkLastTagWas(0);
        return message;
    }
}
