/*
 * Resolves search position i to a name by reading the name index at order[i]; getIndex passes the
 * position through unchanged.
 */
package unnamed;

/**
 * Looks up names through an index array.
 */
final class ArrayStringLookup implements StringLookup {
	private final String[] names;
	private final int[] indexes;

	public ArrayStringLookup(final String[] names, final int[] order) {
		this.names = names;
		indexes = order;
	}

	@Override
	public final String getString(final int i) {
		return names[indexes[i]];
	}

	@Override
	public final int getIndex(final int i) {
		return i;
	}
}
