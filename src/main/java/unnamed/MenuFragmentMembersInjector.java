/*
 * Sets the controller field on any BaseMenuFragment from one value source, calling get once per
 * accept; a null target throws NullPointerException after the cast.
 */
package unnamed;

public final class MenuFragmentMembersInjector
implements ValueSink {
    private final ValueSource controllerProvider;

    public MenuFragmentMembersInjector(ValueSource controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    @Override
    public final void accept(Object object) {
        BaseMenuFragment fragment = (BaseMenuFragment)object;
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        fragment.controller = (ReminderController)this.controllerProvider.get();
    }
}
