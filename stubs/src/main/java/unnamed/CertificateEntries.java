// Stand-in for the Play Services client certificate table entries the tables name and the first commit lacks (blank data).
package unnamed;

final class BlobHolderQuaternary extends LazyBytes { BlobHolderQuaternary(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
final class BlobHolderSingle extends LazyBytes { BlobHolderSingle(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
final class BlockVariant3 extends LazyBytes { BlockVariant3(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
final class BlockVariant4 extends LazyBytes { BlockVariant4(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
final class BlockVariant5 extends LazyBytes { BlockVariant5(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
final class BlockVariant6 extends LazyBytes { BlockVariant6(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
final class DenaryKeyEntryTwo extends LazyBytes { DenaryKeyEntryTwo(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
final class NonaryKeyEntryOne extends LazyBytes { NonaryKeyEntryOne(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
final class NonaryKeyEntryTwo extends LazyBytes { NonaryKeyEntryTwo(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
final class OctonaryKeyEntryOne extends LazyBytes { OctonaryKeyEntryOne(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
final class OctonaryKeyEntryTwo extends LazyBytes { OctonaryKeyEntryTwo(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
final class PrimaryKeyEntryOne extends LazyBytes { PrimaryKeyEntryOne(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
final class PrimaryKeyEntryTwo extends LazyBytes { PrimaryKeyEntryTwo(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
final class QuaternaryKeyEntryOne extends LazyBytes { QuaternaryKeyEntryOne(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
final class QuaternaryKeyEntryTwo extends LazyBytes { QuaternaryKeyEntryTwo(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
final class QuinaryKeyEntryOne extends LazyBytes { QuinaryKeyEntryOne(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
final class QuinaryKeyEntryTwo extends LazyBytes { QuinaryKeyEntryTwo(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
final class SecondaryKeyEntryOne extends LazyBytes { SecondaryKeyEntryOne(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
final class SecondaryKeyEntryTwo extends LazyBytes { SecondaryKeyEntryTwo(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
final class SenaryKeyEntryOne extends LazyBytes { SenaryKeyEntryOne(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
final class SenaryKeyEntryTwo extends LazyBytes { SenaryKeyEntryTwo(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
final class SeptenaryKeyEntryOne extends LazyBytes { SeptenaryKeyEntryOne(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
final class SeptenaryKeyEntryTwo extends LazyBytes { SeptenaryKeyEntryTwo(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
final class TertiaryKeyEntryOne extends LazyBytes { TertiaryKeyEntryOne(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
final class TertiaryKeyEntryTwo extends LazyBytes { TertiaryKeyEntryTwo(byte[] b) { super(b); } @Override protected byte[] createBytes() { return Decoder.decode(""); } }
