// Stand-in for the Play Services client's connection to one API, as client factories type it.
package unnamed;

public interface Connection extends ApiClient {
}
