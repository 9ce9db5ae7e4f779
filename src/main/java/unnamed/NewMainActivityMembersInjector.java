/*
 * Copies five provider values into a NewMainActivity's fields on each accept call, casting each
 * value to the type of its field.
 */
package unnamed;

import com.google.android.apps.geo.briim.gnobu.NewMainActivity;

public final class NewMainActivityMembersInjector implements ValueSink {
  private final ValueSource titleProvider;

  private final ValueSource clockProvider;

  private final ValueSource fixitCheckerProvider;

  private final ValueSource analyticsProvider;

  private final ValueSource surveyEligibilityProvider;

  @Override
  public final void accept(Object obj) {
    // A null target is rejected before the cast; an object that is not a NewMainActivity fails
    // with ClassCastException.
    if (obj == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    NewMainActivity mainActivity = (NewMainActivity) obj;
    mainActivity.title = (String) this.titleProvider.get();
    mainActivity.clock = (Clock) this.clockProvider.get();
    // The fixit provider's value goes into sessionManager, and the eligibility provider's value is
    // cast to NetworkState; a provider returning another type throws ClassCastException here.
    mainActivity.sessionManager = (FixitChecker) this.fixitCheckerProvider.get();
    mainActivity.analytics = (UmaLogger) this.analyticsProvider.get();
    mainActivity.surveyEligibility = (NetworkState) this.surveyEligibilityProvider.get();
  }

  /**
   * The argument order must match the field mapping in accept.
   */
  public NewMainActivityMembersInjector(ValueSource titleProvider,
      ValueSource clockProvider, ValueSource fixitCheckerProvider, ValueSource analyticsProvider,
      ValueSource surveyEligibilityProvider) {
    this.titleProvider = titleProvider;
    this.clockProvider = clockProvider;
    this.fixitCheckerProvider = fixitCheckerProvider;
    this.analyticsProvider = analyticsProvider;
    this.surveyEligibilityProvider = surveyEligibilityProvider;
  }
}
