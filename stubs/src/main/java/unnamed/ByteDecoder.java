// Stand-in for the Play Services client's certificate table entry under its second name (one thing with Decoder).
package unnamed;

abstract class ByteDecoder extends Decoder {
    ByteDecoder(byte[] prefix) {
        super(prefix);
    }
}
