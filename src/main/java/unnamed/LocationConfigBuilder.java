/*
 * build returns a new config each time, with both flags false and a null label and callback.
 */
package unnamed;

public final class LocationConfigBuilder {
	public final LocationConfig build() {
		return new LocationConfig(false, false, null, null);
	}
}
