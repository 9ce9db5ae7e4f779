// Stand-in for the Play Services client certificate table entries the tables name and the first commit lacks (blank data).
package unnamed;

/** The blank entries' one base: no certificate bytes. */
abstract class BlankEntry extends LazyBytes {
    BlankEntry(byte[] b) {
        super(b);
    }

    @Override
    protected final byte[] createBytes() {
        return Decoder.decode("");
    }
}

final class BlobHolderQuaternary extends BlankEntry { BlobHolderQuaternary(byte[] b) { super(b); } }
final class BlobHolderSingle extends BlankEntry { BlobHolderSingle(byte[] b) { super(b); } }
final class BlockVariant3 extends BlankEntry { BlockVariant3(byte[] b) { super(b); } }
final class BlockVariant4 extends BlankEntry { BlockVariant4(byte[] b) { super(b); } }
final class BlockVariant5 extends BlankEntry { BlockVariant5(byte[] b) { super(b); } }
final class BlockVariant6 extends BlankEntry { BlockVariant6(byte[] b) { super(b); } }
final class DenaryKeyEntryTwo extends BlankEntry { DenaryKeyEntryTwo(byte[] b) { super(b); } }
final class EmptyPayloadA extends BlankEntry { EmptyPayloadA(byte[] b) { super(b); } }
final class EmptyPayloadB extends BlankEntry { EmptyPayloadB(byte[] b) { super(b); } }
final class NonaryKeyEntryOne extends BlankEntry { NonaryKeyEntryOne(byte[] b) { super(b); } }
final class NonaryKeyEntryTwo extends BlankEntry { NonaryKeyEntryTwo(byte[] b) { super(b); } }
final class OctonaryKeyEntryOne extends BlankEntry { OctonaryKeyEntryOne(byte[] b) { super(b); } }
final class OctonaryKeyEntryTwo extends BlankEntry { OctonaryKeyEntryTwo(byte[] b) { super(b); } }
final class PrimaryKeyEntryOne extends BlankEntry { PrimaryKeyEntryOne(byte[] b) { super(b); } }
final class PrimaryKeyEntryTwo extends BlankEntry { PrimaryKeyEntryTwo(byte[] b) { super(b); } }
final class QuaternaryKeyEntryOne extends BlankEntry { QuaternaryKeyEntryOne(byte[] b) { super(b); } }
final class QuaternaryKeyEntryTwo extends BlankEntry { QuaternaryKeyEntryTwo(byte[] b) { super(b); } }
final class QuinaryKeyEntryOne extends BlankEntry { QuinaryKeyEntryOne(byte[] b) { super(b); } }
final class QuinaryKeyEntryTwo extends BlankEntry { QuinaryKeyEntryTwo(byte[] b) { super(b); } }
final class SecondaryKeyEntryOne extends BlankEntry { SecondaryKeyEntryOne(byte[] b) { super(b); } }
final class SecondaryKeyEntryTwo extends BlankEntry { SecondaryKeyEntryTwo(byte[] b) { super(b); } }
final class SenaryKeyEntryOne extends BlankEntry { SenaryKeyEntryOne(byte[] b) { super(b); } }
final class SenaryKeyEntryTwo extends BlankEntry { SenaryKeyEntryTwo(byte[] b) { super(b); } }
final class SeptenaryKeyEntryOne extends BlankEntry { SeptenaryKeyEntryOne(byte[] b) { super(b); } }
final class SeptenaryKeyEntryTwo extends BlankEntry { SeptenaryKeyEntryTwo(byte[] b) { super(b); } }
final class TertiaryKeyEntryOne extends BlankEntry { TertiaryKeyEntryOne(byte[] b) { super(b); } }
final class TertiaryKeyEntryTwo extends BlankEntry { TertiaryKeyEntryTwo(byte[] b) { super(b); } }
