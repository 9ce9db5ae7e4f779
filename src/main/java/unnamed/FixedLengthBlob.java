/*
 * Passes the first 25 bytes of its input to Decoder and keeps the whole array, which getBytes
 * returns. Inputs shorter than 25 bytes are padded with zeros by copyOfRange.
 */
package unnamed;

import java.util.Arrays;

final class FixedLengthBlob extends Decoder {
    private final byte[] bytes;

    FixedLengthBlob(byte[] keyBlob) {
        super(Arrays.copyOfRange(keyBlob, 0, 25));
        this.bytes = keyBlob;
    }

    @Override
    final byte[] getBytes() {
        return this.bytes;
    }
}
