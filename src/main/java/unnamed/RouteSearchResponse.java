/*
 * Top-level message with one optional BodyHolder in field 1; mergeFrom creates the body on the
 * first tag 10 and fills it, and writeTo and computeSize include it only when it is not null.
 */
package unnamed;

public final class RouteSearchResponse extends ProtoMessage {

  public BodyHolder body;

  @Override
  public final ProtoMessage mergeFrom(final CodedInputReader input) {
    while(true) {
      final int tag = input.readTag();
      switch(tag) {
        case 0: return this;

        case 10: {
          if(body == null) {
            body = new BodyHolder();
          }
          input.readMessage(body);
          break;
        }

        default: {
          // Unknown tags go to skipField; when it returns false, parsing stops with the fields
          // read so far.
          if(!input.skipField(tag)) return this;
          break;
        }
      }
    }
  }

  public RouteSearchResponse()  {
    body = null;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(final CodedOutputWriter output) throws CodedException {
    if(body != null) {
      output.writeMessage(1, body);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSize() {
    int size = super.computeSize();

    if(body != null) {
      size += CodedOutputWriter.computeMessageSize(1, body);
    }
    return size;
  }
}
