/*
 * Static one-entry handler table holding a BlobHolderSingle, created at class initialization.
 */
package unnamed;

final class SingleProviderTable {

    static final ByteDecoder[] handlers = {
            new BlobHolderSingle(ByteDecoder.decode(""))
    };
}
