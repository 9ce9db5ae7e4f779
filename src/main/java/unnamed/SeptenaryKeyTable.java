/*
 * Fixed two-entry Decoder array: one SeptenaryKeyEntryOne, one SeptenaryKeyEntryTwo.
 */
package unnamed;

final class SeptenaryKeyTable {
    static final Decoder[] entries = new Decoder[]{
            new SeptenaryKeyEntryOne(Decoder.decode("")),
            new SeptenaryKeyEntryTwo(Decoder.decode(""))
    };
}
