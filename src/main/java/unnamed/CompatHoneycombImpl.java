package unnamed;

/**
 * Helper for API 12 and later.
 */
public class CompatHoneycombImpl implements CompatImpl {}
