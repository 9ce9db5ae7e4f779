package unnamed;

/**
 * Hands out the application's route search client.
 */
public final class NetworkRepositoryFactory implements ValueSource {
    private final AppModule module;

    public NetworkRepositoryFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module.directionsClient();
    }
}
