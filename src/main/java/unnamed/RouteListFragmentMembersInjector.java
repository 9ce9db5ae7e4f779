/*
 * Sets a RouteListFragment's controller and tracker fields from two value sources. Each source is
 * asked once per injection, so each fragment gets whatever its source returns at that moment.
 */
package unnamed;

/**
 * Fills a RouteListFragment's controller and tracker.
 */
public final class RouteListFragmentMembersInjector implements ValueSink {
    private final ValueSource controllerProvider;
    private final ValueSource trackerProvider;

    public RouteListFragmentMembersInjector(ValueSource controllerProvider, ValueSource trackerProvider) {
        this.controllerProvider = controllerProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final void accept(Object object) {
        RouteListFragment fragment = (RouteListFragment) object;
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // If a source yields the wrong type, this fails with ClassCastException, and the
        // controller may already have been set before the tracker cast fails.
        fragment.controller = (ReminderController) this.controllerProvider.get();
        fragment.tracker = (UmaLogger) this.trackerProvider.get();
    }
}
