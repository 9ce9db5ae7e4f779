// Stand-in for Guava's ImmutableList.of(): the shared empty list.
package unnamed;

public final class ImmutableLists {
    public static final ImmutableList EMPTY = new ImmutableList(new Object[0]);

    private ImmutableLists() {
    }
}
