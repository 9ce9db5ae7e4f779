/*
 * LazyBytes subtype built from a byte array; its createBytes result comes from Decoder.decode.
 */
package unnamed;

final class DenaryKeyBlob extends LazyBytes {
    DenaryKeyBlob(byte[] associationBlob) {
        super(associationBlob);
    }

    @Override
    protected final byte[] createBytes() {
        return Decoder.decode("");
    }
}
