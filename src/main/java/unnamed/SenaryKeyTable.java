/*
 * Fixed two-entry Decoder array: one SenaryKeyEntryOne, one SenaryKeyEntryTwo.
 */
package unnamed;

final class SenaryKeyTable {
    static final Decoder[] entries = new Decoder[]{
            new SenaryKeyEntryOne(Decoder.decode("")),
            new SenaryKeyEntryTwo(Decoder.decode(""))
    };
}
