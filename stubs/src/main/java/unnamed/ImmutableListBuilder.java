// Stand-in for Guava's ImmutableList.Builder.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class ImmutableListBuilder<E> {
    private final ArrayList<E> items = new ArrayList<E>();

    /**
     * Accepts null, unlike Guava's builder, which throws NullPointerException.
     */
    public void add(E item) {
        items.add(item);
    }

    public void addAll(Collection<? extends E> values) {
        items.addAll(values);
    }

    public ImmutableList<E> build() {
        return new ImmutableList<E>(items.toArray());
    }
}
