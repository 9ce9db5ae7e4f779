/*
 * Sets the clock field on a NotificationStore passed to accept, reading the provider once per
 * call; a null target throws NullPointerException.
 */
package unnamed;

public final class NotificationStoreMembersInjector implements ValueSink {
  private final ValueSource clockProvider;

  @Override
  public final void accept(Object targetItem) {
    NotificationStore store = (NotificationStore) targetItem;
    if (store == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    store.clock = (Clock) clockProvider.get();
  }

  public NotificationStoreMembersInjector(ValueSource clockProvider) {
    this.clockProvider = clockProvider;
  }
}
