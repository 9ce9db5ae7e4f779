package unnamed;

/**
 * Declining the location-off dialog does what dismissing the no-network dialog does.
 */
final class LocationOffNegativeListener extends NoNetworkNegativeListener {
    LocationOffNegativeListener(LocationFinder suggestions) {
        super(suggestions);
    }
}
