// Stand-in for the Play Services client's key naming one API's client inside an API client.
package unnamed;

public final class ClientKey {
}
