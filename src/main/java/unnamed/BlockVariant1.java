/*
 * Passes its constructor content to LazyBytes, and its createBytes override returns bytes decoded
 * from a constant string.
 */
package unnamed;

final class BlockVariant1 extends LazyBytes {
  BlockVariant1(byte[] content) { super(content); }

  @Override protected final byte[] createBytes() {
    return Decoder.decode("");
  }
}
