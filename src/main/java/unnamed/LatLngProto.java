package unnamed;

/**
 * A position in degrees: lat at field 1 and lng at field 2, both doubles written only when their
 * bits differ from +0.0.
 */
public final class LatLngProto extends ProtoMessage {
    public double lat = 0.0;
    public double lng = 0.0;

    @Override
    public final ProtoMessage mergeFrom(CodedInputReader input) {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 9 is field 1 with wire type 1 (fixed 64-bit): (1 << 3) | 1 = 9. Tag 17 is
                // field 2: (2 << 3) | 1 = 17.
                case 9:
                    lat = Double.longBitsToDouble(input.readFixed64());
                    break;
                case 17:
                    lng = Double.longBitsToDouble(input.readFixed64());
                    break;
                default:
                    // Unknown fields are skipped; a false from skipField stops reading, as tag 0
                    // does.
                    if (!input.skipField(tag)) return this;
            }
        }
    }

    public LatLngProto() {
        // -1 marks the size as not yet computed.
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        // Compared by bits, so -0.0 and NaN are written while +0.0 is not.
        if (Double.doubleToLongBits(lat) != Double.doubleToLongBits(0.0)) output.writeDouble(1, lat);
        if (Double.doubleToLongBits(lng) != Double.doubleToLongBits(0.0)) output.writeDouble(2, lng);
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The tag plus 8 bytes of fixed64 value; the conditions must match writeTo's.
        if (Double.doubleToLongBits(lat) != Double.doubleToLongBits(0.0)) size += CodedOutputWriter.computeTagSize(1) + 8;
        if (Double.doubleToLongBits(lng) != Double.doubleToLongBits(0.0)) size += CodedOutputWriter.computeTagSize(2) + 8;
        return size;
    }
}
