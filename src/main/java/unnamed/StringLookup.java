package unnamed;

/**
 * A way to access string data.
 */
public interface StringLookup {
	/**
	 * Returns the text for the i-th item of this lookup.
	 */
	String getString(int i);

	/**
	 * @return the index into the underlying data
	 */
	int getIndex(int i);
}
