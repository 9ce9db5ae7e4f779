/*
 * Sends one batch of DashRequests as a single binary POST on a background thread and reports the
 * outcome on the main thread. The constructor copies the requests into arrays that share an index
 * with results and RequestLogs, and builds a batch id. performRequest writes a header and one
 * frame per request, then checks the status and content type. It then reads and parses one frame
 * per request in the same order. onPostExecute gives every handler its result or the shared error
 * code, then passes the logs to the client's listeners.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.zip.GZIPInputStream;

final class DashRequestTask extends AsyncTask<Void, Void, ResultCode> {
  private final Object[] results;
  private final RequestTimer timer;
  private final RequestLog[] timings;
  private final DashRequest[] requests;
  private final String requestId;
  private DashClient client;

  @Override
  protected final ResultCode doInBackground(Void... params) {
    return performRequest();
  }

  @Override
  protected final void onPostExecute(ResultCode result) {
    // One connection serves the whole batch, so any failure code reaches every handler through
    // onError. Null handlers are skipped.
    for (int i = 0; i < this.requests.length; i++) {
      DashRequest request = this.requests[i];
      if (result == ResultCode.SUCCESS) {
        Object response = this.results[i];
        if (request.handler != null) {
          request.handler.onSuccess(request, response);
        }

      } else if (request.handler != null) {
        request.handler.onError(result);
      }
    }

    this.timer.addMark("responses dispatched");

    List<RequestLog> timings = new ArrayList<RequestLog>();
    for (int i = 0; i < this.requests.length; i++) {
      timings.add(this.timings[i]);
    }

    for (StatsReporter reporter: this.client.listeners) {
      reporter.report(this.requestId, result, this.timer, timings);
    }
  }

  DashRequestTask(DashClient client, List<DashRequest> requestList) {
    this.client = client;
    int count = requestList.size();
    this.requests = new DashRequest[count];
    this.results = new Object[count];
    this.timings = new RequestLog[count];

    this.timer = new RequestTimer(requestList);

    StringBuilder builder = new StringBuilder();
    // The id is the current thread's running time in milliseconds, a colon, and the request types
    // joined by commas, such as 1234:62,150.
    builder.append(SystemClock.currentThreadTimeMillis());
    builder.append(":");
    for (int i = 0; i < count; i++) {
      DashRequest request = (DashRequest) requestList.get(i);
      this.requests[i] = request;
      this.timings[i] = new RequestLog(request.getRequestType());
      builder.append(request.getRequestType());
      if (i < count - 1) {
        builder.append(",");
      }
    }
    this.requestId = builder.toString();
  }

  /**
   * Turns every outcome into a ResultCode rather than throwing. A bad status, a wrong content type
   * or a framing error raises DashRequestException carrying its code, and an IOException becomes
   * GENERIC_ERROR.
   */
  private ResultCode performRequest() {
    ResultCode code;
    try {
      HttpURLConnection connection = this.client.connectionFactory.open(this.client.url);
      connection.setDoOutput(true);
      connection.setRequestMethod("POST");
      // Chunk length 0 selects the default chunk size, so the body streams without a known total
      // length.
      connection.setChunkedStreamingMode(0);
      connection.addRequestProperty("Content-Type", "application/binary");

      this.timer.addMark("request_start");
      writeRequest(connection.getOutputStream());

      int responseCode = connection.getResponseCode();
      ResultCode resultCode;
      if (responseCode != 200) {
        String error;

        // For example, 404 gives BAD_REQUEST and 503 gives SERVER_ERROR. A status below 400, such
        // as 204 or 302, gives GENERIC_ERROR.
        if ((responseCode >= 400) && (responseCode < 500)) {
          resultCode = ResultCode.BAD_REQUEST;
        } else if (responseCode >= 500) {
          resultCode = ResultCode.SERVER_ERROR;
        } else {
          resultCode = ResultCode.GENERIC_ERROR;
        }

        InputStream responseErrorStream = connection.getErrorStream();
        responseErrorStream = responseErrorStream != null ? responseErrorStream : new ByteArrayInputStream(new byte[0]);
        // The \A delimiter makes the Scanner return the whole stream as one token.
        Scanner scanner = new Scanner(responseErrorStream, "UTF-8").useDelimiter("\\A");
        if (scanner.hasNext()) {
          error = scanner.next();
        } else {
          error = ""; 
        }
        error = "Error: Response code " + responseCode +
        "\nServer error message: " + error;
        throw new DashRequestException(resultCode, error);
      }

      this.timer.addMark("response_code_received");
      // The match is exact, so a charset suffix or a missing header yields PROTOCOL_MISHAP.
      if (!"application/binary".equals(connection.getContentType())) {
        resultCode = ResultCode.PROTOCOL_MISHAP;

        throw new DashRequestException(resultCode,
            "Error: Unexpected Content type " + connection.getContentType());
      }
      readResponse(connection.getInputStream());

      this.timer.addMark("full_response_read");
      return ResultCode.SUCCESS;
    } catch (DashRequestException errorInfo) {
      Log.e("DashClient", "Request error (protocol mishap): " + this.requestId, errorInfo);
      code = errorInfo.error;
    } catch (IOException error) {
      Log.e("DashClient", "Request error (generic): " + this.requestId, error);
      code = ResultCode.GENERIC_ERROR;
    }
    return code;
  }

  /**
   * The header is short 23 and long 0, followed by four writeUTF strings, each with a 2-byte
   * length prefix: the default locale and three fixed values. Each request then follows as one
   * type byte, a 4-byte size and the payload.
   */
  private final void writeRequest(OutputStream rawStream) throws IOException {
    DataOutputStream dataOutputStream = new DataOutputStream(new BufferedOutputStream(rawStream));
    dataOutputStream.writeShort(23);
    dataOutputStream.writeLong(0L);

    dataOutputStream.writeUTF(Locale.getDefault().toString());
    dataOutputStream.writeUTF("android");
    dataOutputStream.writeUTF("1.0.0.0");
    dataOutputStream.writeUTF("Web");
    for (int i = 0; i < this.requests.length; i++) {
      DashRequest dashRequest = this.requests[i];
      int payloadSize = dashRequest.getSize();

      // Only the low 8 bits of the type are written, and readResponse reads them back unsigned. A
      // type outside 0 to 255, such as 300, is sent as 44 and fails the match.
      dataOutputStream.writeByte(dashRequest.getRequestType());
      dataOutputStream.writeInt(payloadSize);

      dashRequest.writePayload(dataOutputStream);
      this.timings[i].addEntry("REQ", payloadSize, payloadSize);
    }
    // Flushing pushes the buffered bytes to the connection before the status code is requested.
    dataOutputStream.flush();
    this.timer.addMark("request_written");
  }

  /**
   * Expects the same framing back: an unsigned short version, then for each request in order a
   * type byte, a signed int size and the body, and finally end of stream.
   */
  private final void readResponse(InputStream rawStream) throws IOException {
    DataInputStream dataInputStream = new DataInputStream(new BufferedInputStream(rawStream));
    int protocolVersion = dataInputStream.readUnsignedShort();
    // The response must echo version 23.
    if (protocolVersion != 23) {
      throw new DashRequestException(ResultCode.PROTOCOL_MISHAP, "Unexpected protocol version from server: " + protocolVersion);
    }
    for (int i = 0; i < this.requests.length; i++) {
      DashRequest dashRequest= this.requests[i];
      int requestType = dataInputStream.readUnsignedByte();
      if (requestType != dashRequest.getRequestType()) {
        throw new DashRequestException(ResultCode.PROTOCOL_MISHAP,
                "Unexpected requestType: " + requestType + " (should be " + dashRequest.getRequestType() + ")");
      }
      int requestSize = dataInputStream.readInt();
      // A size of -100 means 100 bytes of gzip data; +100 means 100 plain bytes.
      int absRequestSize = Math.abs(requestSize);
      // A negative size marks a gzip-compressed response body.
      LimitedInputStream limitedInputStream = new LimitedInputStream(dataInputStream, absRequestSize);
      InputStream filterInputStream = requestSize < 0 ? new GZIPInputStream(limitedInputStream) : limitedInputStream;
      byte[] responseBytes = DashClient.readAll(filterInputStream);
      if (this.timings[i] != null) {
        this.timings[i].addEntry("RESP", absRequestSize, responseBytes.length);
      }
      
      // Results are only stored here; onPostExecute delivers them once the whole batch has
      // succeeded.
      this.results[i] = dashRequest.parseResponse(responseBytes);
    }
    
    // Any byte after the last frame fails the whole batch, even when every body parsed.
    int extra = dataInputStream.read();
    if (extra != -1) {
      throw new DashRequestException(ResultCode.PROTOCOL_MISHAP, "Error: Expected no more bytes, but found " + Integer.toHexString(extra));
    }
  }
}
