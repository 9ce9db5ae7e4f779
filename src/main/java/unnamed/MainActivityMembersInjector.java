package unnamed;

public final class MainActivityMembersInjector
implements ValueSink {
    private final ValueSource controllerProvider;
    private final ValueSource dataProvider;

    public MainActivityMembersInjector(ValueSource controllerProvider, ValueSource dataProvider) {
        this.controllerProvider = controllerProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public final void accept(Object object) {
        // The cast comes before the null check, so a wrong type fails with ClassCastException and
        // a null fails with the NullPointerException below.
        FavoritesFragment activity = (FavoritesFragment) object;
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field gets a fresh get() from its own source on every injection.
        activity.controller = (ReminderController)this.controllerProvider.get();
        activity.analytics = (UmaLogger)this.dataProvider.get();
    }
}
