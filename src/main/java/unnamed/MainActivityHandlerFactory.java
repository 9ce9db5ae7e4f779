package unnamed;

/**
 * Hands out the application's title.
 */
public final class MainActivityHandlerFactory implements ValueSource {
    private final AppModule module;

    public MainActivityHandlerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module.title();
    }
}
