/*
 * Fixed two-entry Decoder array: one TertiaryKeyEntryOne, one TertiaryKeyEntryTwo.
 */
package unnamed;

final class TertiaryKeyTable {
    static final Decoder[] entries = new Decoder[]{
            new TertiaryKeyEntryOne(Decoder.decode("")),
            new TertiaryKeyEntryTwo(Decoder.decode(""))
    };
}
