package unnamed;

/**
 * A loader kept by a LoaderManager.
 */
public class LoaderHandle {}
