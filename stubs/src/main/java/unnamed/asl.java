// Stand-in for the protobuf-nano runtime's message base under its obfuscated name (see MessageNano).
package unnamed;

public abstract class asl {
    public static byte[] a(asl message) {
        return MessageNano.toByteArray((MessageNano) message);
    }

    public static <T extends asl> T a(T message, byte[] data) {
        MessageNano.mergeFrom((MessageNano) message, data);
        return message;
    }
}
