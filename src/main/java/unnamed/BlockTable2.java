/*
 * Builds one static array that holds a BlockVariant5 and a BlockVariant6, each built from decoded
 * content when the class loads.
 */
package unnamed;

final class BlockTable2 {
  static final Decoder[] variants = {
    new BlockVariant5(Decoder.decode("")),
    new BlockVariant6(Decoder.decode("")),
  };
}
