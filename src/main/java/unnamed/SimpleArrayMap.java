package unnamed;

/**
 * Map of loader managers by name.
 */
public class SimpleArrayMap extends java.util.HashMap<Object, Object> {}
