/*
 * Fixed two-entry Decoder array: one NonaryKeyEntryOne, one NonaryKeyEntryTwo.
 */
package unnamed;

final class NonaryKeyTable {
    static final Decoder[] entries = new Decoder[]{
            new NonaryKeyEntryOne(Decoder.decode("")),
            new NonaryKeyEntryTwo(Decoder.decode(""))
    };
}
