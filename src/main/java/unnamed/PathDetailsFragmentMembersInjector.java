/*
 * Sets a PathDetailsFragment's reminder controller and clock from two providers, reading each
 * provider once per accept call, controller first. A null target throws NullPointerException
 * before either provider is read.
 */
package unnamed;

public final class PathDetailsFragmentMembersInjector implements ValueSink {
  private final ValueSource reminderControllerProvider;
  private final ValueSource clockProvider;

  @Override
  public final void accept(Object targetItem) {
    PathDetailsFragment fragment = (PathDetailsFragment) targetItem;
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragment.controller = (ReminderController) reminderControllerProvider.get();
    fragment.clock = (Clock) clockProvider.get();
  }

  public PathDetailsFragmentMembersInjector(ValueSource reminderControllerProvider, ValueSource clockProvider) {
    this.reminderControllerProvider = reminderControllerProvider;
    this.clockProvider = clockProvider;
  }
}
