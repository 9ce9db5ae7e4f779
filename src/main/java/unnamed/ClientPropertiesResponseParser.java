/*
 * Parses response bytes into a ClientPropertiesResponse through ProtoMessage.mergeFrom.
 */
package unnamed;

final class ClientPropertiesResponseParser implements ResponseParser {

    ClientPropertiesResponseParser() {
    }

    @Override
    public final ProtoMessage parse(byte bytes[]) {
        return ProtoMessage.mergeFrom(new ClientPropertiesResponse(), bytes);
    }
}
