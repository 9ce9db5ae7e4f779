/*
 * Fills a SearchDialog's analytics, placeSearch and networkState fields from three ValueSources
 * given at construction, calling get once on each source per accept call.
 */
package unnamed;

public final class SearchDialogMembersInjector implements ValueSink {
  private final ValueSource analyticsProvider;
  private final ValueSource placeSearchProvider;
  private final ValueSource networkStateProvider;

  @Override
  public final void accept(Object target) {
    SearchDialog dialog = (SearchDialog) target;
    // The null check comes before any assignment, so a null target fails with a clear message
    // instead of inside a field write.
    if (dialog == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each cast throws ClassCastException if its source hands back an object of another type.
    dialog.analytics = (UmaLogger) analyticsProvider.get();
    dialog.placeSearch = (DirectionsRequester) placeSearchProvider.get();
    dialog.networkState = (LoggerConfig) networkStateProvider.get();
  }

  public SearchDialogMembersInjector(ValueSource analyticsProvider, ValueSource placeSearchProvider, ValueSource networkStateProvider) {
    this.analyticsProvider = analyticsProvider;
    this.placeSearchProvider = placeSearchProvider;
    this.networkStateProvider = networkStateProvider;
  }
}
