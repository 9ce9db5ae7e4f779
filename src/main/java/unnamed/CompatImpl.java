package unnamed;

/**
 * Version-specific helper.
 */
public interface CompatImpl {}
