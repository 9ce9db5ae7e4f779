/*
 * Builds one static array that holds a BlockVariant1 and a BlockVariant2, each given decoded
 * content when the class initializes.
 */
package unnamed;

final class BlockTable0 {
  static final Decoder[] variants = {
    new BlockVariant1(Decoder.decode("")),
    new BlockVariant2(Decoder.decode("")),
  };
}
