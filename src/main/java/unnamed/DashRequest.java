/*
 * Holds a non-null payload together with a request type, an optional callback and a parser. The
 * byte-level methods treat the payload as a MessageNano: getSize gives its serialized length and
 * writePayload writes exactly those bytes. parseResponse hands the response bytes to
 * responseParser.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A request to be sent to the remote server, with its payload and response handling.
 */
public class DashRequest {
  public boolean cancelled;
  public RequestCallback handler;
  public int requestType;
  public ResponseParser responseParser;
  public final Object payload;

  public DashRequest(Object payload) {
    // A null payload is rejected here, so every constructed DashRequest has a payload.
    if (payload == null) {
      throw new RuntimeException("request can\'t be null");
    }
    this.payload = payload;
  }

  public final void setHandler(RequestCallback handler) {
    // Once cancelled is set, attaching a handler throws instead.
    if (this.cancelled) {
      throw new IllegalStateException("Cannot set request handler on cancelled operation");
    }
    this.handler = handler;
  }

  public int getSize() {
    return ((MessageNano)this.payload).getSerializedSize();
  }

  public int getRequestType() {
    return this.requestType;
  }

  public void writePayload(OutputStream outputStream) throws IOException {
    outputStream.write(MessageNano.toByteArray((MessageNano)this.payload));
  }

  public Object parseResponse(byte[] response) {
    return decodeResponse(response);
  }

  public DashRequest(int requestType, MessageNano payload, ResponseParser responseParser) {
    this(payload);
    this.requestType = requestType;
    this.responseParser = responseParser;
  }

  public MessageNano decodeResponse(byte[] response) {
    return this.responseParser.parse(response);
  }
}
