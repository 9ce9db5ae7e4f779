// Stand-in for the Play Services client's API descriptor: a name, the builder of its client and its key.
package unnamed;

public final class Api {
    final ClientBuilder builder;
    final ClientKey key;

    /**
     * The name is dropped, unlike the Play Services Api, which keeps it.
     */
    public Api(String name, ClientBuilder builder, ClientKey key) {
        this.builder = builder;
        this.key = key;
    }
}
