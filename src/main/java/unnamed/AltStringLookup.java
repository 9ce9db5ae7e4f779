package unnamed;

/**
 * Looks up names through the name index of each entry.
 */
final class AltStringLookup implements StringLookup {
	private final String[] names;
	private final FloatMeasure[] entries;

	public AltStringLookup(final String[] names, final FloatMeasure[] entries) {
		this.names = names;
		this.entries = entries;
	}

	@Override
	public final String getString(final int i) {
		// Entry i points at its name through its kind field.
		return names[entries[i].kind];
	}

	@Override
	public final int getIndex(final int i) {
		return i;
	}
}
