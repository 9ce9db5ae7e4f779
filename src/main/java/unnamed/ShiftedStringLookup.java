/*
 * Exposes entries from index 1 onward, so position 0 reads entries[1] and getIndex reports that
 * shifted index.
 */
package unnamed;

/**
 * Looks up names through entries shifted by one.
 */
final class ShiftedStringLookup implements StringLookup {
	private final String[] names;
	private final ScaledMeasure[] entries;

	public ShiftedStringLookup(final String[] names, final ScaledMeasure[] ranges) {
		this.names = names;
		entries = ranges;
	}

	@Override
	public final int getIndex(final int i) {
		return i + 1;
	}

	@Override
	public final String getString(final int i) {
		return names[entries[i + 1].index];
	}
}
