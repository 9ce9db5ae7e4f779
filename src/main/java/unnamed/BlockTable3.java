/*
 * Builds one static array that holds an EmptyPayloadA and an EmptyPayloadB, each given decoded
 * bytes at class initialization.
 */
package unnamed;

final class BlockTable3 {
  static final Decoder[] variants = {
    new EmptyPayloadA(Decoder.decode("")),
    new EmptyPayloadB(Decoder.decode("")),
  };
}
