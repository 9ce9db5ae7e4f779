/*
 * Subclass of LazyBytes whose createBytes override returns the result of ByteDecoder.decode.
 */
package unnamed;

final class BlobHolderSecondary extends LazyBytes {

    BlobHolderSecondary(byte[] pBytes) {
        super(pBytes);
    }

    @Override
    protected final byte[] createBytes() {
        return ByteDecoder.decode("");
    }
}
