package unnamed;

/**
 * Hands out the application's Play services manager.
 */
public final class FixitCheckerFactory implements ValueSource {
    private final AppModule module;

    public FixitCheckerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module.fixitChecker();
    }
}
