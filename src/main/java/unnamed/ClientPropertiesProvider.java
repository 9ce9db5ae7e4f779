/*
 * Creates the request that DashClient places at the head of each batch it sends.
 */
package unnamed;

public interface ClientPropertiesProvider {
  DashRequest createRequest(String language, String country, ServerValuesUpdater updater);
}
