package unnamed;

/**
 * Hands out the application's route search client.
 */
public final class DirectionsClientFactory implements ValueSource {
    private final AppModule module;

    public DirectionsClientFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module.directionsClient();
    }
}
