/*
 * Fixed two-entry Decoder array: one DenaryKeyBlob, one DenaryKeyEntryTwo.
 */
package unnamed;

final class DenaryKeyTable {
    static final Decoder[] entries = new Decoder[]{
            new DenaryKeyBlob(Decoder.decode("")),
            new DenaryKeyEntryTwo(Decoder.decode(""))
    };
}
