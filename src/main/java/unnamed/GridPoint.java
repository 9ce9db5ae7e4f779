/*
 * Encodes a row and column pair as protobuf varint fields 1 and 2, leaving out either when it is
 * zero; computeSize applies the same zero tests as writeTo.
 */
package unnamed;

public final class GridPoint extends ProtoMessage {

  public int row;
  public int column;

  @Override
  public final ProtoMessage mergeFrom(final CodedInputReader input) {
    while(true) {
      final int tag = input.readTag();
      switch(tag) {
        // A zero tag ends the loop and returns this message with whatever fields were read so far.
        case 0: return this;

        // Tag 8 is field 1 as a varint (wire type 0) and tag 16 is field 2; any other tag is
        // handed to skipField.
        case 8: {
          row = input.readInt32();
          break;
        }

        case 16: {
          column = input.readInt32();
          break;
        }

        default: {
          if(!input.skipField(tag)) return this;
          break;
        }
      }
    }
  }

  public GridPoint()  {
    row = 0;
    column = 0;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(final CodedOutputWriter output) throws CodedException {
    if(row != 0) {
      output.writeInt32(1, row);
    }

    if(column != 0) {
      output.writeInt32(2, column);
    }

    super.writeTo(output);
  }

  @Override
  protected final int computeSize() {
    int size = super.computeSize();

    if(this.row != 0) {
      size += CodedOutputWriter.computeInt32Size(1, row);
    }

    if(column != 0) {
      size += CodedOutputWriter.computeInt32Size(2, column);
    }
    return size;
  }
}
