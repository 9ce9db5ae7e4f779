/*
 * Combines an optional DoubleVector origin, FloatVector scale and GridPoint anchor with a float
 * opacity under fields 1 to 4. mergeFrom creates each sub-message on first sight and reads into
 * it, writeTo emits non-null sub-messages and a non-zero opacity in field order, and computeSize
 * totals the same pieces.
 */
package unnamed;

public final class Transform extends ProtoMessage {

  public DoubleVector origin;
  public FloatVector scale;
  public GridPoint anchor;
  public float opacity;

  @Override
  public final ProtoMessage mergeFrom(final CodedInputReader input) {
    while(true) {
      final int tag = input.readTag();
      switch(tag) {
        case 0: return this;

        case 10: {
          // Sub-messages are created only when their tag appears, so an absent one stays null and
          // is left out of writeTo.
          if(origin == null) {
            origin = new DoubleVector();
          }
          input.readMessage(origin);
          break;
        }

        case 18: {
          if(scale == null) {
            scale = new FloatVector();
          }
          input.readMessage(scale);
          break;
        }

        case 26: {
          if(anchor == null) {
            anchor = new GridPoint();
          }
          input.readMessage(anchor);
          break;
        }

        // Tag 37 is field 4 with wire type 5, a fixed 32-bit value, decoded from its raw bits into
        // the float.
        case 37: {
          opacity = Float.intBitsToFloat(input.readFixed32());
          break;
        }

        default: {
          if(!input.skipField(tag)) return this;
          break;
        }
      }
    }
  }

  public Transform()  {
    origin = null;
    scale = null;
    anchor = null;
    opacity = 0.0f;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(final CodedOutputWriter output) throws CodedException {
    if(origin != null) {
      output.writeMessage(1, origin);
    }

    if(scale != null) {
      output.writeMessage(2, scale);
    }

    if(anchor != null) {
      output.writeMessage(3, anchor);
    }

    // -0.0f and NaN have bits different from +0.0f and are written; only +0.0f is treated as
    // unset.
    if(Float.floatToIntBits(opacity) != Float.floatToIntBits(0.0f)) {
      output.writeFloat(4, opacity);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSize() {
    int size = super.computeSize();

    if(origin != null) {
      size += CodedOutputWriter.computeMessageSize(1, origin);
    }

    if(scale != null) {
      size += CodedOutputWriter.computeMessageSize(2, scale);
    }

    if(anchor != null) {
      size += CodedOutputWriter.computeMessageSize(3, anchor);
    }

    // a float is always written as four bytes after its tag
    if(Float.floatToIntBits(opacity) != Float.floatToIntBits(0.0f)) {
      size += CodedOutputWriter.computeTagSize(4) + 4;
    }
    return size;
  }
}
