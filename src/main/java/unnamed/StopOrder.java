package unnamed;

/**
 * Pairs a stop with a value used for ordering.
 */
final class StopOrder implements Comparable {
	public final Stop stop;
	public final int index;

	@Override
	public final int compareTo(final Object x) {
		// Ascending by index; the subtraction assumes indexes that cannot overflow when
		// subtracted.
		return index - ((StopOrder)x).index;
	}

	public StopOrder(final Stop stop, final int index) {
		this.stop = stop;
		this.index = index;
	}
}
