/*
 * Sends DashRequests to one server URL in batches and reports each batch to its StatsReporter
 * listeners. enqueue adds a request to a shared pending list and then drains the whole list. It
 * puts a client-properties request, built from the current cohort and legalCountry, at the head of
 * the batch and runs a DashRequestTask on the executor. The ServerValuesUpdater given to that
 * request writes new server values back into this client for later batches.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;

public final class DashClient implements RequestExecutor {
  final ConnectionFactory connectionFactory;
  final URL url;
  final List<StatsReporter> listeners = new LinkedList<StatsReporter>();
  private final Executor executor;
  private final ArrayList<DashRequest> pendingRequests = new ArrayList<DashRequest>();
  private final ClientPropertiesProvider clientPropertiesProvider;
  String cohort;
  String legalCountry;

  /**
   * Throws IllegalStateException if the builder's URL, properties provider or executor is null.
   * Listeners are added into this client's own list, so reporters added to the builder afterwards
   * are not seen.
   */
  public DashClient(DashClientBuilder builder) {
    if (builder.url == null) {
      throw new IllegalStateException("Builder must set URL");
    }
    this.url = builder.url;

    if (builder.clientPropertiesProvider == null) {
      throw new IllegalStateException("Builder must set ClientPropertiesProvider");
    }
    this.clientPropertiesProvider = builder.clientPropertiesProvider;

    if (builder.executor == null) {
      throw new IllegalStateException("Builder must set an executor");
    }
    this.executor = builder.executor;

    this.connectionFactory = new ConnectionFactory();

    this.listeners.addAll(builder.listeners);
  }

  @Override
  public final void enqueue(DashRequest request) {
    List<DashRequest> requests;
    synchronized (pendingRequests) {
      pendingRequests.add(request);
    }
    DashRequest clientPropertiesRequest;
    // The list is locked again to take and clear everything pending at once. If another thread's
    // enqueue already drained it, this call returns without sending.
    synchronized (this.pendingRequests) {
      if (this.pendingRequests.isEmpty()) {
        return;
      }
      requests = new ArrayList<DashRequest>();
      requests.addAll(this.pendingRequests);
      this.pendingRequests.clear();
    }
    clientPropertiesRequest = this.clientPropertiesProvider.createRequest(this.cohort, this.legalCountry,
        new ServerValuesUpdater(this));
    requests.add(0, clientPropertiesRequest);
    new DashRequestTask(this, requests).executeOnExecutor(this.executor, new Void[0]);
  }

  /**
   * The buffer starts at what available() reports, but at least 32 bytes. The loop copies
   * 1024-byte chunks until read returns -1, so an empty source gives an empty array.
   */
  static byte[] readAll(InputStream source) throws IOException {
    ByteArrayOutputStream output = new ByteArrayOutputStream(
        Math.max(32, source.available()));
    byte[] buffer = new byte[1024];
    while (true) {
      int read = source.read(buffer, 0, buffer.length);
      if (read == -1) {
        break;
      }
      output.write(buffer, 0, read);
    }
    output.flush();
    return output.toByteArray();
  }
}
