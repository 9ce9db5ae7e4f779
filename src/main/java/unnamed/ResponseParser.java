/*
 * Converts raw response bytes into a ProtoMessage; each implementation picks the message type.
 */
package unnamed;

public interface ResponseParser {

    public abstract ProtoMessage parse(byte bytes[]);
}
