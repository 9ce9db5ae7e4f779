/*
 * Sets a NotificationHelper's clock from its provider on each accept call; a null target throws
 * NullPointerException, and other types fail the cast.
 */
package unnamed;

public final class NotificationHelperMembersInjector implements ValueSink {
  private final ValueSource clockProvider;

  @Override
  public final void accept(Object obj) {
    if (obj == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    NotificationHelper notificationHelper = (NotificationHelper) obj;
    notificationHelper.clock = (Clock) this.clockProvider.get();
  }

  public NotificationHelperMembersInjector(
      ValueSource clockProvider) {
    this.clockProvider = clockProvider;
  }
}
