/*
 * Fixed two-entry Decoder array: one PrimaryKeyEntryOne, one PrimaryKeyEntryTwo.
 */
package unnamed;

final class PrimaryKeyTable {
    static final Decoder[] entries = new Decoder[]{
            new PrimaryKeyEntryOne(Decoder.decode("")),
            new PrimaryKeyEntryTwo(Decoder.decode(""))
    };
}
