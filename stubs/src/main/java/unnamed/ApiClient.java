// Stand-in for the Play Services client's connection to one API (the client an Api builds).
package unnamed;

public interface ApiClient {
    void connect();

    void onDisconnect();

    boolean isConnected();
}
