/*
 * Fixed two-entry Decoder array: one OctonaryKeyEntryOne, one OctonaryKeyEntryTwo.
 */
package unnamed;

final class OctonaryKeyTable {
    static final Decoder[] entries = new Decoder[]{
            new OctonaryKeyEntryOne(Decoder.decode("")),
            new OctonaryKeyEntryTwo(Decoder.decode(""))
    };
}
