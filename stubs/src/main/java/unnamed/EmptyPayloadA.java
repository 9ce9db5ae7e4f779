// Stand-in for a Play Services client certificate table entry the first commit lacks (blank data).
package unnamed;

final class EmptyPayloadA extends LazyBytes { EmptyPayloadA(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
