// Stand-in for Guava's ImmutableList: a list that can't be changed once built.
package unnamed;

import java.util.AbstractList;

public final class ImmutableList<E> extends AbstractList<E> {
    private final Object[] items;

    ImmutableList(Object[] items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
