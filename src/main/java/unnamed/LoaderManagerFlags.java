package unnamed;

/**
 * Switches for the loaders that keep registered clients.
 */
final class LoaderManagerFlags {
    /**
     * Static, so it is shared by every loader manager; false by default.
     */
    static boolean debug;
}
