/*
 * Holds three doubles and converts them to and from protobuf wire format: mergeFrom reads fixed
 * 64-bit fields 1 to 3 into x, y and z, writeTo emits each one that is not positive zero in
 * field-number order, and computeSize predicts the byte count writeTo will produce using the same
 * tests.
 */
package unnamed;

public final class DoubleVector extends ProtoMessage {

  public double y;
  public double z;
  public double x;

  @Override
  public final ProtoMessage mergeFrom(final CodedInputReader input) {
    while(true) {
      final int tag = input.readTag();
      switch(tag) {
        case 0: return this;

        // Tag 9 is field 1 with wire type 1, a fixed 64-bit value, so the raw bits are turned back
        // into a double; tags 17 and 25 are fields 2 and 3.
        case 9: {
          x = Double.longBitsToDouble(input.readFixed64());
          break;
        }

        case 17: {
          y = Double.longBitsToDouble(input.readFixed64());
          break;
        }

        case 25: {
          z = Double.longBitsToDouble(input.readFixed64());
          break;
        }

        default: {
          if(!input.skipField(tag)) return this;
          break;
        }
      }
    }
  }

  public DoubleVector()  {
    x = 0.0;
    y = 0.0;
    z = 0.0;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(final CodedOutputWriter output) throws CodedException {
    // Comparing bit patterns rather than using == means -0.0 and NaN are written, while only +0.0
    // is left out as the default.
    if(Double.doubleToLongBits(x) != Double.doubleToLongBits(0.0)) {
      output.writeDouble(1, x);
    }

    if(Double.doubleToLongBits(y) != Double.doubleToLongBits(0.0)) {
      output.writeDouble(2, y);
    }

    if(Double.doubleToLongBits(z) != Double.doubleToLongBits(0.0)) {
      output.writeDouble(3, z);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSize() {
    int size = super.computeSize();

    // a double is always written as eight bytes after its tag
    if(Double.doubleToLongBits(x) != Double.doubleToLongBits(0.0)) {
      size += CodedOutputWriter.computeTagSize(1) + 8;
    }

    if(Double.doubleToLongBits(y) != Double.doubleToLongBits(0.0)) {
      size += CodedOutputWriter.computeTagSize(2) + 8;
    }

    if(Double.doubleToLongBits(z) != Double.doubleToLongBits(0.0)) {
      size += CodedOutputWriter.computeTagSize(3) + 8;
    }
    return size;
  }
}
