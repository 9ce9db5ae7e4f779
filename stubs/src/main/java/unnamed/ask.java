// Stand-in for the protobuf-nano runtime's exception under its obfuscated name (see CodedException).
package unnamed;

public class ask extends RuntimeException {
    public ask(String message) {
        super(message);
    }
}
