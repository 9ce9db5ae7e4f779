// Stand-in for the protobuf-nano runtime's parse/write exception (unchecked here).
package unnamed;

public class CodedException extends RuntimeException {
    public CodedException(String message) {
        super(message);
    }
}
