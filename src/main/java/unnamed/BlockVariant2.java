/*
 * Passes its constructor content to LazyBytes, and its createBytes override supplies bytes decoded
 * from a fixed string.
 */
package unnamed;

final class BlockVariant2 extends LazyBytes {
  BlockVariant2(byte[] content) { super(content); }

  @Override protected final byte[] createBytes() {
    return Decoder.decode("");
  }
}
