/*
 * Wraps an optional TagEntry as embedded message field 1: mergeFrom reads it under tag 10, and
 * writeTo and computeSize both include it only when entry is not null.
 */
package unnamed;

public final class HeaderWrapper extends ProtoMessage {

  public TagEntry entry;

  @Override
  public final ProtoMessage mergeFrom(final CodedInputReader input) {
    while(true) {
      final int tag = input.readTag();
      switch(tag) {
        case 0: return this;

        case 10: {
          // An existing entry is reused, so a repeated field 1 in the input reads into the same
          // object instead of replacing it.
          if(entry == null) {
            entry = new TagEntry();
          }
          input.readMessage(entry);
          break;
        }

        default: {
          if(!input.skipField(tag)) return this;
          break;
        }
      }
    }
  }

  public HeaderWrapper()  {
    entry = null;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(final CodedOutputWriter output) throws CodedException {
    if(entry != null) {
      output.writeMessage(1, entry);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSize() {
    int size = super.computeSize();

    if(entry != null) {
      size += CodedOutputWriter.computeMessageSize(1, entry);
    }
    return size;
  }
}
