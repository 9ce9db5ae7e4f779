/*
 * Immutable location options made of two flags, a label and a callback. DEFAULT comes from the
 * builder, so both flags are false and the label and callback are null.
 */
package unnamed;

public final class LocationConfig {
	public static final LocationConfig DEFAULT = new LocationConfigBuilder().build();
	public final boolean allowed;
	public final ConfigCallback callback;
	public final boolean enabled;
	public final String label;

	LocationConfig(boolean allowed, boolean enabled, String label, ConfigCallback callback) {
		this.allowed = allowed;
		this.enabled = enabled;
		this.label = label;
		this.callback = callback;
	}
}
