/*
 * Fills a NotificationsFragment's fields from two providers. The reminder provider is queried
 * twice, once for controller and once for fixitChecker, so whether they share an instance depends
 * on that provider. A null target throws NullPointerException, and any other type fails the cast.
 */
package unnamed;

public final class NotificationsFragmentMembersInjector implements ValueSink {
  private final ValueSource reminderControllerProvider;

  private final ValueSource analyticsProvider;

  @Override
  public final void accept(Object obj) {
    if (obj == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    NotificationsFragment notificationsFragment = (NotificationsFragment) obj;
    notificationsFragment.controller = (ReminderController) this.reminderControllerProvider.get();
    notificationsFragment.analytics = (UmaLogger) this.analyticsProvider.get();
    notificationsFragment.fixitChecker = (ReminderController) this.reminderControllerProvider.get();
  }

  public NotificationsFragmentMembersInjector(
      ValueSource reminderControllerProvider, ValueSource analyticsProvider) {
    this.reminderControllerProvider = reminderControllerProvider;
    this.analyticsProvider = analyticsProvider;
  }
}
