/*
 * Static two-entry handler table built from the Tertiary and Quaternary holders at class
 * initialization.
 */
package unnamed;

final class PairProviderTable {

    static final ByteDecoder[] handlers = {
            new BlobHolderTertiary(ByteDecoder.decode("")),
            new BlobHolderQuaternary(ByteDecoder.decode(""))
    };
}
