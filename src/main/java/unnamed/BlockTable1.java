/*
 * Builds one static array that holds a BlockVariant3 and a BlockVariant4, each wrapping decoded
 * bytes created at class initialization.
 */
package unnamed;

final class BlockTable1 {
  static final Decoder[] variants = {
    new BlockVariant3(Decoder.decode("")),
    new BlockVariant4(Decoder.decode("")),
  };
}
