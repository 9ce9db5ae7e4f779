/*
 * A ValueSource that returns module.umaLogger() on each get call, unchanged.
 */
package unnamed;

/**
 * Hands out the application's usage logger.
 */
public final class UmaLoggerFactory implements ValueSource {
    private final AppModule module;

    public UmaLoggerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module.umaLogger();
    }
}
