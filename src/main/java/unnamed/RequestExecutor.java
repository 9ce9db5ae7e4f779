/*
 * Accepts DashRequests for sending; DashClient implements it by batching them.
 */
package unnamed;

public interface RequestExecutor {
  public void enqueue(DashRequest request);
}
