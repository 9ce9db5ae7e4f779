/*
 * A ValueSource that passes each get() to the module's loggerConfig(), so whether callers share
 * one instance is up to the module.
 */
package unnamed;

/**
 * Hands out the application's logger configuration.
 */
public final class LoggerConfigFactory implements ValueSource {
    private final AppModule module;

    public LoggerConfigFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module.loggerConfig();
    }
}
