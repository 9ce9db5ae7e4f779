/*
 * Passes its constructor content to LazyBytes, and its createBytes override builds bytes by
 * decoding a fixed string.
 */
package unnamed;

final class BlockVariant0 extends LazyBytes {
  BlockVariant0(byte[] content) { super(content); }

  @Override protected final byte[] createBytes() {
    return Decoder.decode("");
  }
}
