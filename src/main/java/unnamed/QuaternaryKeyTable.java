/*
 * Fixed two-entry Decoder array: one QuaternaryKeyEntryOne, one QuaternaryKeyEntryTwo.
 */
package unnamed;

final class QuaternaryKeyTable {
    static final Decoder[] entries = new Decoder[]{
            new QuaternaryKeyEntryOne(Decoder.decode("")),
            new QuaternaryKeyEntryTwo(Decoder.decode(""))
    };
}
