package unnamed;

/**
 * Callbacks of a loader's client.
 */
public interface LoaderCallbacks {
}
