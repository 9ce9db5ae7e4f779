/*
 * Sets a RouteMapFragment's fixitChecker and analytics fields from two ValueSource instances,
 * calling get once per field on each accept call.
 */
package unnamed;

public final class FieldInjector implements ValueSink {

  private final ValueSource fixitCheckerProvider;
  private final ValueSource analyticsProvider;

  @Override
  public final void accept(Object $target) {
    // A null target passes this cast and fails at the check below, while an object of any other
    // type throws ClassCastException here.
    RouteMapFragment target = (RouteMapFragment) $target;
    if(target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    target.fixitChecker = (FixitChecker)this.fixitCheckerProvider.get();
    target.analytics = (UmaLogger)this.analyticsProvider.get();
  }

  public FieldInjector(
    ValueSource fixitCheckerProvider,
    ValueSource analyticsProvider
  ) {
    this.fixitCheckerProvider = fixitCheckerProvider;
    this.analyticsProvider = analyticsProvider;
  }
}
