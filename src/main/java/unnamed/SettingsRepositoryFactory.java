package unnamed;

/**
 * Hands out the application's place search client.
 */
public final class SettingsRepositoryFactory implements ValueSource {
    private final AppModule module;

    public SettingsRepositoryFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module.directionsRequester();
    }
}
