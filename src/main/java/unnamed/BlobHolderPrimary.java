/*
 * Subclass of LazyBytes whose createBytes override returns the result of ByteDecoder.decode.
 */
package unnamed;

final class BlobHolderPrimary extends LazyBytes {

    BlobHolderPrimary(byte[] pBytes) {
        super(pBytes);
    }

    @Override
    protected final byte[] createBytes() {
        return ByteDecoder.decode("");
    }
}
