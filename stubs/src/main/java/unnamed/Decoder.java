// Stand-in for the Play Services client's certificate table entry: a certificate's bytes, given as a string literal
// in the tables' own format. Nothing reads getBytes(), so decode converts nothing and the tables stay blank and unread.
package unnamed;

abstract class Decoder {
    Decoder(byte[] prefix) {
    }

    abstract byte[] getBytes();

    static byte[] decode(String literal) {
        return new byte[0];
    }
}
