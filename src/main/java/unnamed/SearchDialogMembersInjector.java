package unnamed;

public final class SearchDialogMembersInjector implements ValueSink {
  private final ValueSource analyticsProvider;
  private final ValueSource placeSearchProvider;
  private final ValueSource networkStateProvider;

  @Override
  public final void accept(Object targetItem) {
    SearchDialog inst = (SearchDialog) targetItem;
    if (inst == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    inst.analytics = ((UmaLogger) analyticsProvider.get());
    inst.placeSearch = ((DirectionsRequester) placeSearchProvider.get());
    inst.networkState = ((LoggerConfig) networkStateProvider.get());
  }

  public SearchDialogMembersInjector(ValueSource analyticsProvider, ValueSource placeSearchProvider, ValueSource networkStateProvider) {
    this.analyticsProvider = analyticsProvider;
    this.placeSearchProvider = placeSearchProvider;
    this.networkStateProvider = networkStateProvider;
  }
}
