package unnamed;

/**
 * Hands out the application's clock.
 */
public final class SessionHandlerFactory implements ValueSource {
    private final AppModule module;

    public SessionHandlerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module.clock();
    }
}
