package unnamed;

public final class SearchDialogMembersInjector implements ValueSink {
  private final ValueSource analyticsProvider;
  private final ValueSource suggestionsProvider;
  private final ValueSource resultsHelperProvider;

  @Override
  public final void accept(Object targetItem) {
    SearchDialog inst = (SearchDialog) targetItem;
    if (inst == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    inst.analytics = ((UmaLogger) analyticsProvider.get());
    inst.suggestions = ((DirectionsRequester) suggestionsProvider.get());
    inst.resultsHelper = ((LoggerConfig) resultsHelperProvider.get());
  }

  public SearchDialogMembersInjector(ValueSource analyticsProvider, ValueSource suggestionsProvider, ValueSource resultsHelperProvider) {
    this.analyticsProvider = analyticsProvider;
    this.suggestionsProvider = suggestionsProvider;
    this.resultsHelperProvider = resultsHelperProvider;
  }
}
