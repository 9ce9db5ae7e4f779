/*
 * Holds a double weight as field 1 and two strings as fields 2 and 3, all private. mergeFrom reads
 * them from a CodedInputReader, and writeTo and computeSerializedSize skip any field still at its
 * default.
 */
package unnamed;

public final class Measurement extends MessageNano {

    private double weight = 0.0;

    private String text = "";

    private String code = "";

    @Override
    public final MessageNano mergeFrom(CodedInputReader input) {
        while (true) {
            int tag = input.readTag();

            switch (tag) {
                case 0:
                    return this;

                // Tag 9 is field 1 with wire type 1, a fixed 64-bit value; its eight little-endian
                // bytes are reinterpreted as the double's bit pattern.
                case 9:
                    // 1
                    weight = Double.longBitsToDouble(input.readRawLittleEndian64());
                    break;

                case 18:
                    // 2
                    text = input.readString();
                    break;

                case 26:
                    // 3
                    code = input.readString();
                    break;

                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
            }
        }
    }

    public Measurement() {
        super();
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        // Because bit patterns are compared rather than values with ==, -0.0 is written (its bits
        // differ from those of 0.0), and so is NaN.
        if (Double.doubleToLongBits(weight) != Double.doubleToLongBits(0.0)) {
            output.writeDouble(1, weight);
        }
        if (!text.equals("")) {
            output.writeString(2, text);
        }
        if (!code.equals("")) {
            output.writeString(3, code);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (Double.doubleToLongBits(weight) != Double.doubleToLongBits(0.0)) {
            // A double always takes eight bytes on the wire, plus the tag.
            size += CodedOutputWriter.computeTagSize(1) + 8;
        }
        if (!text.equals("")) {
            size += CodedOutputWriter.computeStringSize(2, text);
        }
        if (!code.equals("")) {
            size += CodedOutputWriter.computeStringSize(3, code);
        }
        return size;
    }
}
