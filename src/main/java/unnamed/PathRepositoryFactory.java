package unnamed;

/**
 * Hands out the application's Play services manager.
 */
public final class PathRepositoryFactory implements ValueSource {
    private final AppModule module;

    public PathRepositoryFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module.fixitChecker();
    }
}
