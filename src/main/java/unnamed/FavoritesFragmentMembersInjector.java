package unnamed;

/**
 * Fills a FavoritesFragment's controller and analytics.
 */
public final class FavoritesFragmentMembersInjector implements ValueSink {
    private final ValueSource controllerProvider;
    private final ValueSource analyticsProvider;

    public FavoritesFragmentMembersInjector(ValueSource controllerProvider, ValueSource analyticsProvider) {
        this.controllerProvider = controllerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final void accept(Object object) {
        FavoritesFragment fragment = (FavoritesFragment) object;
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        fragment.controller = (ReminderController) this.controllerProvider.get();
        fragment.analytics = (UmaLogger) this.analyticsProvider.get();
    }
}
