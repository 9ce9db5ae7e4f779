// Stands in for Dagger's (javax.inject) Provider: hands out one value on request.
package unnamed;

public interface Provider {
    Object get();
}
