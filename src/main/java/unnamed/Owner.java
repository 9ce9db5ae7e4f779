package unnamed;

/**
 * Holds the target a posted dispatch goes to.
 */
final class Owner {
    /**
     * Untyped; a reader casts it to the target type it expects.
     */
    Object target;
}
