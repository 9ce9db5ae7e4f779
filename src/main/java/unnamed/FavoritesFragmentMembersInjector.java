package unnamed;

/**
 * The name the injection graph uses for MainActivityMembersInjector, which fills a
 * FavoritesFragment's controller and analytics.
 */
public final class FavoritesFragmentMembersInjector extends MainActivityMembersInjector {
    public FavoritesFragmentMembersInjector(ValueSource controllerProvider, ValueSource analyticsProvider) {
        super(controllerProvider, analyticsProvider);
    }
}
