package unnamed;

/**
 * Hands out the application's clock.
 */
public final class ClockFactory implements ValueSource {
    private final AppModule module;

    public ClockFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module.clock();
    }
}
