/*
 * Holds three floats and converts them to and from protobuf wire format: mergeFrom reads fixed
 * 32-bit fields 1 to 3 into x, y and z, writeTo skips any that is exactly +0.0f, and computeSize
 * adds a tag plus four bytes for each float writeTo would emit.
 */
package unnamed;

public final class FloatVector extends ProtoMessage {

  public float x;
  public float y;
  public float z;

  @Override
  public final ProtoMessage mergeFrom(final CodedInputReader input) {
    while(true) {
      final int tag = input.readTag();
      switch(tag) {
        case 0: return this;

        // Tag 13 is field 1 with wire type 5, a fixed 32-bit value; 21 and 29 are fields 2 and 3
        // of the same type.
        case 13: {
          x = Float.intBitsToFloat(input.readFixed32());
          break;
        }

        case 21: {
          y = Float.intBitsToFloat(input.readFixed32());
          break;
        }

        case 29: {
          z = Float.intBitsToFloat(input.readFixed32());
          break;
        }

        default: {
          if(!input.skipField(tag)) return this;
          break;
        }
      }
    }
  }

  public FloatVector()  {
    x = 0.0f;
    y = 0.0f;
    z = 0.0f;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(final CodedOutputWriter output) throws CodedException {
    // Bit comparison keeps -0.0f and NaN in the output, since their bits differ from +0.0f, while
    // == would treat -0.0f as zero and drop it.
    if(Float.floatToIntBits(x) != Float.floatToIntBits(0.0f)) {
      output.writeFloat(1, x);
    }

    if(Float.floatToIntBits(y) != Float.floatToIntBits(0.0f)) {
      output.writeFloat(2, y);
    }

    if(Float.floatToIntBits(z) != Float.floatToIntBits(0.0f)) {
      output.writeFloat(3, z);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSize() {
    int size = super.computeSize();

    // a float is always written as four bytes after its tag
    if(Float.floatToIntBits(x) != Float.floatToIntBits(0.0f)) {
      size += CodedOutputWriter.computeTagSize(1) + 4;
    }

    if(Float.floatToIntBits(y) != Float.floatToIntBits(0.0f)) {
      size += CodedOutputWriter.computeTagSize(2) + 4;
    }

    if(Float.floatToIntBits(z) != Float.floatToIntBits(0.0f)) {
      size += CodedOutputWriter.computeTagSize(3) + 4;
    }
    return size;
  }
}
