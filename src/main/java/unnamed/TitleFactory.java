/*
 * A ValueSource that returns module.title() on each get call, unchanged.
 */
package unnamed;

/**
 * Hands out the application's title.
 */
public final class TitleFactory implements ValueSource {
    private final AppModule module;

    public TitleFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module.title();
    }
}
