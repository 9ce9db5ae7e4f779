/*
 * Fixed two-entry Decoder array: one SecondaryKeyEntryOne, one SecondaryKeyEntryTwo.
 */
package unnamed;

final class SecondaryKeyTable {
    static final Decoder[] entries = new Decoder[]{
            new SecondaryKeyEntryOne(Decoder.decode("")),
            new SecondaryKeyEntryTwo(Decoder.decode(""))
    };
}
