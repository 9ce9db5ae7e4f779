/*
 * Exposes entries starting at a fixed offset, so position i maps to entry offset + i.
 */
package unnamed;

/**
 * Looks up names through entries shifted by a fixed offset.
 */
final class OffsetStringLookup implements StringLookup {
	private final String[] names;
	private final RouteNameRef[] entries;
	private final int offset;

	public OffsetStringLookup(final String[] names, final RouteNameRef[] refs, final int offset) {
		this.names = names;
		entries = refs;
		this.offset = offset;
	}

	@Override
	public final int getIndex(final int i) {
		return offset + i;
	}

	@Override
	public final String getString(final int i) {
		// With offset 5, position 2 reads entries[7].nameIndex.
		return names[entries[offset + i].nameIndex];
	}
}
