/*
 * Parses a response byte array into a fresh ItemArray message.
 */
package unnamed;

public final class ProtoBytesDecoder implements ResponseParser
{
    @Override
    public final ProtoMessage parse(final byte[] array) {
        return MessageNano.mergeFrom(new ItemArray(), array);
    }
}
