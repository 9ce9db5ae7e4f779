/*
 * Carries a title string, an optional Transform and an int weight as protobuf fields 1, 2 and 4;
 * an empty title, null transform and zero weight are left out of the output, and computeSize
 * applies the same rules to predict writeTo's length.
 */
package unnamed;

public final class LabeledValue extends ProtoMessage {

  public String title;
  public Transform transform;
  public int weight;

  @Override
  public final ProtoMessage mergeFrom(final CodedInputReader input) {
    while(true) {
      final int tag = input.readTag();
      switch(tag) {
        case 0: return this;

        case 10: {
          title = input.readString();
          break;
        }

        // Tag 18 is field 2, length-delimited; an existing Transform is reused so repeated
        // occurrences read into it.
        case 18: {
          if(transform == null) {
            transform = new Transform();
          }
          input.readMessage(transform);
          break;
        }

        // Tag 32 is field 4 as a varint; no field 3 is read here, so such a tag goes to skipField.
        case 32: {
          weight = input.readInt32();
          break;
        }

        default: {
          if(!input.skipField(tag)) return this;
          break;
        }
      }
    }
  }

  public LabeledValue()  {
    title = "";
    transform = null;
    weight = 0;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(final CodedOutputWriter output) throws CodedException {
    if(!title.equals("")) {
      output.writeString(1, title);
    }

    if(transform != null) {
      output.writeMessage(2, transform);
    }

    if(weight != 0) {
      output.writeInt32(4, weight);
    }

    super.writeTo(output);
  }

  @Override
  protected final int computeSize() {
    int size = super.computeSize();

    if(!title.equals("")) {
      size += CodedOutputWriter.computeStringSize(1, title);
    }

    if(transform != null) {
      size += CodedOutputWriter.computeMessageSize(2, transform);
    }

    if(weight != 0) {
      size += CodedOutputWriter.computeInt32Size(4, weight);
    }
    return size;
  }
}
