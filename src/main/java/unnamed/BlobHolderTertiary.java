/*
 * Subclass of LazyBytes whose createBytes override returns the result of ByteDecoder.decode.
 */
package unnamed;

final class BlobHolderTertiary extends LazyBytes {

    BlobHolderTertiary(byte[] pBytes) {
        super(pBytes);
    }

    @Override
    protected final byte[] createBytes() {
        return ByteDecoder.decode("");
    }
}
