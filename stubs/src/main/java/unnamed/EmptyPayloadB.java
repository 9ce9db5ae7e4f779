// Stand-in for a Play Services client certificate table entry the first commit lacks (blank data).
package unnamed;

final class EmptyPayloadB extends LazyBytes { EmptyPayloadB(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
