/*
 * Holds a repeated list of TypedEntry items in field 1 and two ints, rate and offset, as varint
 * fields 2 and 3. mergeFrom appends runs of tag-10 items and overwrites the ints; writeTo leaves
 * out rate when it equals its default of 1 and offset when zero, and computeSize applies the same
 * tests.
 */
package unnamed;

public final class SettingsGroup extends ProtoMessage {

  /**
   * All three fields are private, so in the shown code only the constructor and mergeFrom set
   * them.
   */
  private TypedEntry[] items;
  private int rate;
  private int offset;

  @Override
  public final ProtoMessage mergeFrom(final CodedInputReader input) {
    while(true) {
      final int tag = input.readTag();
      switch(tag) {
        case 0: return this;

        case 10: {
          // Each run of field 1 extends items by its count, keeping earlier items in front; the
          // tag after every item but the last is consumed inside the loop, so the outer readTag
          // next sees the tag after the run.
          final int repeatedFieldCount = ArrayFieldUtil.repeatedFieldArrayLength(input, 10);
          int valuesTaken;
          if(items == null) {
            valuesTaken = 0;
          } else {
            valuesTaken = items.length;
          }
          final TypedEntry[] newArray = new TypedEntry[valuesTaken + repeatedFieldCount];
          if(valuesTaken != 0) {
            System.arraycopy(items, 0, newArray, 0, valuesTaken);
          }

          // every element except the last is followed by the repeated field's tag
          while(valuesTaken + 1 < newArray.length) {
            newArray[valuesTaken] = new TypedEntry();
            input.readMessage(newArray[valuesTaken]);
            input.readTag();
            valuesTaken++;
          }

          newArray[valuesTaken] = new TypedEntry();
          input.readMessage(newArray[valuesTaken]);
          items = newArray;
          break;
        }

        case 16: {
          rate = input.readInt32();
          break;
        }

        case 24: {
          offset = input.readInt32();
          break;
        }

        default: {
          if(!input.skipField(tag)) return this;
          break;
        }
      }
    }
  }

  public SettingsGroup()  {
    items = TypedEntry.emptyArray();
    // rate defaults to 1, not 0, and writeTo and computeSize both test against 1, so a rate of 0
    // is written while a rate of 1 is not.
    rate = 1;
    offset = 0;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(final CodedOutputWriter output) throws CodedException {
    if(items != null && items.length > 0) {
      for(int i = 0; i < items.length; i++) {
        TypedEntry element = items[i];
        if(element != null) {
          output.writeMessage(1, element);
        }
      }
    }

    if(rate != 1) {
      output.writeInt32(2, rate);
    }

    if(offset != 0) {
      output.writeInt32(3, offset);
    }

    super.writeTo(output);
  }

  @Override
  protected final int computeSize() {
    int size = super.computeSize();

    if(items != null && items.length > 0) {
      for(int i = 0; i < items.length; i++) {
        TypedEntry element = items[i];
        if(element != null) {
          size += CodedOutputWriter.computeMessageSize(1, element);
        }
      }
    }

    if(rate != 1) {
      size += CodedOutputWriter.computeInt32Size(2, rate);
    }

    if(offset != 0) {
      size += CodedOutputWriter.computeInt32Size(3, offset);
    }

    return size;
  }
}
