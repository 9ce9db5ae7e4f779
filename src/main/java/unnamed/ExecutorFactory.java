package unnamed;

/**
 * Hands out the executor for background work.
 */
public final class ExecutorFactory implements ValueSource {
    private final AppModule module;

    public ExecutorFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module.executor();
    }
}
