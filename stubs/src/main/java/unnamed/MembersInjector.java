// Stands in for Dagger's MembersInjector: fills the injected fields of an instance.
package unnamed;

public interface MembersInjector extends ValueSink {
    void injectMembers(Object instance);

    @Override
    default void accept(Object instance) {
        injectMembers(instance);
    }
}
