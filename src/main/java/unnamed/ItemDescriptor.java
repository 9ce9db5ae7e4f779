/*
 * Encodes a name string and three optional sub-messages as protobuf fields 1, 4, 5 and 9;
 * mergeFrom fills them from tags 10, 34, 42 and 74, while writeTo emits them in field-number order
 * and computeSize sums the same fields under the same conditions. emptyArray hands out one shared
 * zero-length array, created lazily.
 */
package unnamed;

public final class ItemDescriptor extends ProtoMessage {

  /**
   * Volatile, so a thread that sees it non-null also sees the finished array built inside the
   * lock.
   */
  private static volatile ItemDescriptor[] emptyCache;
  public String name;
  private Span header;
  private Span footer;
  public LatLngProto detail;

  @Override
  public final ProtoMessage mergeFrom(final CodedInputReader input) {
    while(true) {
      final int tag = input.readTag();
      switch(tag) {
        case 0: return this;

        case 10: {
          name = input.readString();
          break;
        }

        // The header and footer are both Span messages, told apart only by field number: 4 for tag
        // 34 and 9 for tag 74.
        case 34: {
          if(header == null) {
            header = new Span();
          }
          input.readMessage(header);
          break;
        }

        case 42: {
          if(detail == null) {
            detail = new LatLngProto();
          }
          input.readMessage(detail);
          break;
        }

        case 74: {
          if(footer == null) {
            footer = new Span();
          }
          input.readMessage(footer);
          break;
        }

        default: {
          if(!input.skipField(tag)) return this;
          break;
        }
      }
    }
  }

  public static ItemDescriptor[] emptyArray() {
    // The second null check inside the lock keeps two racing callers from each creating an array;
    // the first test avoids locking once the array exists.
    if(emptyCache == null) {
      synchronized(LockHolder.lock) {
        if(emptyCache == null) {
          emptyCache = new ItemDescriptor[0];
        }
      }
    }
    return emptyCache;
  }

  public ItemDescriptor()  {
    name = "";
    header = null;
    footer = null;
    detail = null;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(final CodedOutputWriter output) throws CodedException {
    if(!name.equals("")) {
      output.writeString(1, name);
    }

    if(header != null) {
      output.writeMessage(4, header);
    }

    if(detail != null) {
      output.writeMessage(5, detail);
    }

    if(footer != null) {
      output.writeMessage(9, footer);
    }

    super.writeTo(output);
  }

  @Override
  protected final int computeSize() {
    int size = super.computeSize();

    if(!name.equals("")) {
      size += CodedOutputWriter.computeStringSize(1, name);
    }

    if(header != null) {
      size += CodedOutputWriter.computeMessageSize(4, header);
    }

    if(detail != null) {
      size += CodedOutputWriter.computeMessageSize(5, detail);
    }

    if(footer != null) {
      size += CodedOutputWriter.computeMessageSize(9, footer);
    }
    return size;
  }
}
