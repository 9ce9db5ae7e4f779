package unnamed;

/**
 * Hands out the executor for background work.
 */
public final class CacheRepositoryFactory implements ValueSource {
    private final AppModule module;

    public CacheRepositoryFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module.executor();
    }
}
