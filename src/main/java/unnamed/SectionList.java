/*
 * Holds an optional Profile header in field 1 and a repeated list of RowGroup sections in field 2.
 * mergeFrom reads the header under tag 10 and appends each run of tag-18 sections to the array,
 * while writeTo emits the header then every non-null section and computeSize counts the same.
 * emptyArray lazily creates one shared zero-length SectionList array.
 */
package unnamed;

public final class SectionList extends ProtoMessage {

  private static volatile SectionList[] emptyCache;
  public Profile header;
  public RowGroup[] sections;

  @Override
  public final ProtoMessage mergeFrom(final CodedInputReader input) {
    while(true) {
      final int tag = input.readTag();
      switch(tag) {
        case 0: return this;

        case 10: {
          if(header == null) {
            header = new Profile();
          }
          input.readMessage(header);
          break;
        }

        case 18: {
          // Runs of field 2 are counted up front, then the array grows by exactly that count; one
          // existing section plus a run of 2 gives 3 slots, slot 1 is read and its following tag
          // consumed, then slot 2 is read last.
          final int repeatedFieldCount = ArrayFieldUtil.repeatedFieldArrayLength(input, 18);
          int valuesTaken;
          if(sections == null) {
            valuesTaken = 0;
          } else {
            valuesTaken = sections.length;
          }
          final RowGroup[] newArray = new RowGroup[valuesTaken + repeatedFieldCount];
          if(valuesTaken != 0) {
            System.arraycopy(sections, 0, newArray, 0, valuesTaken);
          }

          // every element except the last is followed by the repeated field's tag
          while(valuesTaken + 1 < newArray.length) {
            newArray[valuesTaken] = new RowGroup();
            input.readMessage(newArray[valuesTaken]);
            input.readTag();
            valuesTaken++;
          }

          newArray[valuesTaken] = new RowGroup();
          input.readMessage(newArray[valuesTaken]);
          sections = newArray;
          break;
        }

        default: {
          if(!input.skipField(tag)) return this;
          break;
        }
      }
    }
  }

  public static SectionList[] emptyArray() {
    if(emptyCache == null) {
      synchronized(LockHolder.lock) {
        if(emptyCache == null) {
          emptyCache = new SectionList[0];
        }
      }
    }
    return emptyCache;
  }

  public SectionList()  {
    header = null;
    // Uses RowGroup's shared empty array, so a fresh SectionList writes no field-2 entries.
    sections = RowGroup.emptyArray();
    cachedSize = -1;
  }

  @Override
  public final void writeTo(final CodedOutputWriter output) throws CodedException {
    if(header != null) {
      output.writeMessage(1, header);
    }

    if(sections != null && sections.length > 0) {
      for(int i = 0; i < sections.length; i++) {
        RowGroup element = sections[i];
        // A null slot is skipped rather than written as an empty message.
        if(element != null) {
          output.writeMessage(2, element);
        }
      }
    }

    super.writeTo(output);
  }

  @Override
  protected final int computeSize() {
    int size = super.computeSize();

    if(header != null) {
      size += CodedOutputWriter.computeMessageSize(1, header);
    }

    if(sections != null && sections.length > 0) {
      for(int i = 0; i < sections.length; i++) {
        RowGroup element = sections[i];
        if(element != null) {
          size += CodedOutputWriter.computeMessageSize(2, element);
        }
      }
    }
    return size;
  }
}
