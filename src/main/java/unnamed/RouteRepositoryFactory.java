package unnamed;

/**
 * Hands out the application's usage logger.
 */
public final class RouteRepositoryFactory implements ValueSource {
    private final AppModule module;

    public RouteRepositoryFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module.umaLogger();
    }
}
