// Stand-in for the Play Services client's certificate table entry: a certificate's bytes, given as a string literal.
package unnamed;

import java.nio.charset.StandardCharsets;

abstract class Decoder {
    Decoder(byte[] prefix) {
    }

    abstract byte[] getBytes();

    /** The literal's characters as bytes; the tables here hold blank literals. */
    static byte[] decode(String literal) {
        return literal.getBytes(StandardCharsets.ISO_8859_1);
    }
}
