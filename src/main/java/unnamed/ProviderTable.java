/*
 * Static two-entry handler table built from the Primary and Secondary holders at class
 * initialization.
 */
package unnamed;

final class ProviderTable {

    static final ByteDecoder[] handlers = {
            new BlobHolderPrimary(ByteDecoder.decode("")),
            new BlobHolderSecondary(ByteDecoder.decode(""))
    };
}
