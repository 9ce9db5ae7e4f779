/*
 * Fixed two-entry Decoder array: one QuinaryKeyEntryOne, one QuinaryKeyEntryTwo.
 */
package unnamed;

final class QuinaryKeyTable {
    static final Decoder[] entries = new Decoder[]{
            new QuinaryKeyEntryOne(Decoder.decode("")),
            new QuinaryKeyEntryTwo(Decoder.decode(""))
    };
}
