/*
 * Groups two ItemDescriptor messages, a kind code, a label, a count, a repeated list of
 * ItemDescriptor entries and an optional SettingsGroup under protobuf fields 1, 2, 3, 4, 7, 8 and
 * 9. mergeFrom dispatches on each tag, reusing sub-messages that already exist and appending runs
 * of field 8 to entries; writeTo emits set fields in field-number order and computeSize totals the
 * same fields under identical tests, so the two must change together.
 */
package unnamed;

public final class RecordBundle extends ProtoMessage {

  public ItemDescriptor primary;
  public ItemDescriptor secondary;
  /**
   * kind, label and settings are private, so in the shown code only the constructor and mergeFrom
   * set them, yet writeTo still writes them out.
   */
  private int kind;
  private String label;
  public int count;
  public ItemDescriptor[] entries;
  private SettingsGroup settings;

  @Override
  public final ProtoMessage mergeFrom(final CodedInputReader input) {
    while(true) {
      final int tag = input.readTag();
      switch(tag) {
        case 0: return this;

        case 10: {
          if(primary == null) {
            primary = new ItemDescriptor();
          }
          input.readMessage(primary);
          break;
        }

        case 18: {
          if(secondary == null) {
            secondary = new ItemDescriptor();
          }
          input.readMessage(secondary);
          break;
        }

        // Tags 24 and 56 are varints for fields 3 and 7; tag 34 is field 4 as a length-delimited
        // string.
        case 24: {
          kind = input.readInt32();
          break;
        }

        case 34: {
          label = input.readString();
          break;
        }

        case 56: {
          count = input.readInt32();
          break;
        }

        case 66: {
          // The new array is old length plus the run count, so a second run of field 8 later in
          // the input is appended after the first. With no prior entries and a run of 1, the loop
          // body never runs and the single message lands in slot 0.
          final int repeatedFieldCount = ArrayFieldUtil.repeatedFieldArrayLength(input, 66);
          int valuesTaken;
          if(entries == null) {
            valuesTaken = 0;
          } else {
            valuesTaken = entries.length;
          }
          final ItemDescriptor[] newArray = new ItemDescriptor[valuesTaken + repeatedFieldCount];
          if(valuesTaken != 0) {
            System.arraycopy(entries, 0, newArray, 0, valuesTaken);
          }

          // every element except the last is followed by the repeated field's tag
          while(valuesTaken + 1 < newArray.length) {
            newArray[valuesTaken] = new ItemDescriptor();
            input.readMessage(newArray[valuesTaken]);
            input.readTag();
            valuesTaken++;
          }

          newArray[valuesTaken] = new ItemDescriptor();
          input.readMessage(newArray[valuesTaken]);
          entries = newArray;
          break;
        }

        case 74: {
          if(settings == null) {
            settings = new SettingsGroup();
          }
          input.readMessage(settings);
          break;
        }

        default: {
          if(!input.skipField(tag)) return this;
          break;
        }
      }
    }
  }

  public RecordBundle()  {
    primary = null;
    secondary = null;
    kind = 0;
    label = "";
    count = 0;
    // Starts as the shared empty array, so the length test in writeTo sees zero entries until a
    // merge.
    entries = ItemDescriptor.emptyArray();
    settings = null;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(final CodedOutputWriter output) throws CodedException {
    if(primary != null) {
      output.writeMessage(1, primary);
    }

    if(secondary != null) {
      output.writeMessage(2, secondary);
    }

    if(kind != 0) {
      output.writeInt32(3, kind);
    }

    if(!label.equals("")) {
      output.writeString(4, label);
    }

    if(count != 0) {
      output.writeInt32(7, count);
    }

    if(entries != null && entries.length > 0) {
      for(int i = 0; i < entries.length; i++) {
        ItemDescriptor element = entries[i];
        // Null slots are skipped here and in computeSize alike, keeping the size in step with the
        // bytes written.
        if(element != null) {
          output.writeMessage(8, element);
        }
      }
    }

    if(settings != null) {
      output.writeMessage(9, settings);
    }

    super.writeTo(output);
  }

  @Override
  protected final int computeSize() {
    int size = super.computeSize();

    if(primary != null) {
      size += CodedOutputWriter.computeMessageSize(1, primary);
    }

    if(secondary != null) {
      size += CodedOutputWriter.computeMessageSize(2, secondary);
    }

    if(kind != 0) {
      size += CodedOutputWriter.computeInt32Size(3, kind);
    }

    if(!label.equals("")) {
      size += CodedOutputWriter.computeStringSize(4, label);
    }

    if(count != 0) {
      size += CodedOutputWriter.computeInt32Size(7, count);
    }

    if(entries != null && entries.length > 0) {
      for(int i = 0; i < entries.length; i++) {
        ItemDescriptor element = entries[i];
        if(element != null) {
          size += CodedOutputWriter.computeMessageSize(8, element);
        }
      }
    }

    if(settings != null) {
      size += CodedOutputWriter.computeMessageSize(9, settings);
    }

    return size;
  }
}
