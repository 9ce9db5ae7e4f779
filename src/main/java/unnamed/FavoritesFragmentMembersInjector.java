/*
 * Sets a fragment's controller and analytics fields from two value sources, fetching a value from
 * each on every call to accept.
 */
package unnamed;

public final class FavoritesFragmentMembersInjector
implements ValueSink {
    private final ValueSource controllerProvider;
    private final ValueSource analyticsProvider;

    public FavoritesFragmentMembersInjector(ValueSource controllerProvider, ValueSource analyticsProvider) {
        this.controllerProvider = controllerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final void accept(Object object) {
        // The cast runs first, so a wrong type fails with ClassCastException, while null passes
        // the cast and reaches the explicit check.
        FavoritesFragment fragment = (FavoritesFragment) object;
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        fragment.controller = (ReminderController)this.controllerProvider.get();
        fragment.analytics = (UmaLogger)this.analyticsProvider.get();
    }
}
