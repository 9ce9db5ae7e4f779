package unnamed;

/**
 * Hands out the application's logger configuration.
 */
public final class ClockHandlerFactory implements ValueSource {
    private final AppModule module;

    public ClockHandlerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module.loggerConfig();
    }
}
