/*
 * Holds a repeated list of ResourceInfo messages under field 1. mergeFrom appends each run of
 * consecutive field-1 entries to the current array, and writeTo and computeSize walk the array in
 * order, skipping null slots.
 */
package unnamed;

public final class ItemArray extends ProtoMessage {

  public ResourceInfo[] elements;

  @Override
  public final ProtoMessage mergeFrom(final CodedInputReader input) {
    while(true) {
      final int tag = input.readTag();
      switch(tag) {
        case 0: return this;

        case 10: {
          // The count from ArrayFieldUtil sizes the new array as old length plus that count, so
          // parsing appends rather than replaces. Example: 2 existing elements and a run of 3 give
          // a 5-slot array; the loop fills slots 2 and 3, reading a tag after each, and slot 4 is
          // read last with no tag after it.
          final int repeatedFieldCount = ArrayFieldUtil.repeatedFieldArrayLength(input, 10);
          int valuesTaken;
          if(elements == null) {
            valuesTaken = 0;
          } else {
            valuesTaken = elements.length;
          }
          final ResourceInfo[] newArray = new ResourceInfo[valuesTaken + repeatedFieldCount];
          if(valuesTaken != 0) {
            System.arraycopy(elements, 0, newArray, 0, valuesTaken);
          }

          // every element except the last is followed by the repeated field's tag
          while(valuesTaken + 1 < newArray.length) {
            newArray[valuesTaken] = new ResourceInfo();
            input.readMessage(newArray[valuesTaken]);
            input.readTag();
            valuesTaken++;
          }

          newArray[valuesTaken] = new ResourceInfo();
          input.readMessage(newArray[valuesTaken]);
          elements = newArray;
          break;
        }

        default: {
          if(!input.skipField(tag)) return this;
          break;
        }
      }
    }
  }

  public ItemArray()  {
    // Starts from the shared empty array, so writeTo and a first merge both see length zero.
    elements = ResourceInfo.emptyArray();
    cachedSize = -1;
  }

  @Override
  public final void writeTo(final CodedOutputWriter output) throws CodedException {
    if(elements != null && elements.length > 0) {
      for(int i = 0; i < elements.length; i++) {
        ResourceInfo element = elements[i];
        if(element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSize() {
    int size = super.computeSize();

    if(elements != null && elements.length > 0) {
      for(int i = 0; i < elements.length; i++) {
        ResourceInfo element = elements[i];
        if(element != null) {
          size += CodedOutputWriter.computeMessageSize(1, element);
        }
      }
    }
    return size;
  }
}
