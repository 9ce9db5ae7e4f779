package unnamed;

/**
 * Hands out the application's place search client.
 */
public final class DirectionsRequesterFactory implements ValueSource {
    private final AppModule module;

    public DirectionsRequesterFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module.directionsRequester();
    }
}
