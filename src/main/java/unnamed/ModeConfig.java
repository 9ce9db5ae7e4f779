/*
 * Holds two enumerated ints, format and layout, as varint fields 1 and 2 with defaults 6 and 1;
 * writeTo and computeSize leave out a field equal to its default.
 */
package unnamed;

public final class ModeConfig extends ProtoMessage {

  public int format;
  public int layout;

  @Override
  public final ProtoMessage mergeFrom(final CodedInputReader input) {
    while(true) {
      final int tag = input.readTag();
      switch(tag) {
        case 0: return this;
        case 8: {
          // A value outside the listed set leaves format as it was, so reading 5 keeps the prior
          // value while reading 8 sets it.
          final int i = input.readInt32();
          // values outside the known set are ignored
          switch(i) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 8:
              format = i;
              break;
          }
          break;
        }

        case 16: {
          final int i = input.readInt32();
          // Only 1 to 3 are kept for layout; a 0 in the input is dropped and the previous layout
          // stays.
          switch(i) {
            case 1:
            case 2:
            case 3:
              layout = i;
              break;
          }
          break;
        }

        default: {
          if(!input.skipField(tag)) return this;
          break;
        }
      }
    }
  }

  public ModeConfig()  {
    // These defaults must match the tests in writeTo and computeSize, or a default value would be
    // written out and a non-default one omitted.
    format = 6;
    layout = 1;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(final CodedOutputWriter output) throws CodedException {
    if(format != 6) {
      output.writeInt32(1, format);
    }

    if(layout != 1) {
      output.writeInt32(2, layout);
    }

    super.writeTo(output);
  }

  @Override
  protected final int computeSize() {
    int size = super.computeSize();

    if(format != 6) {
      size += CodedOutputWriter.computeInt32Size(1, format);
    }

    if(layout != 1) {
      size += CodedOutputWriter.computeInt32Size(2, layout);
    }

    return size;
  }
}
