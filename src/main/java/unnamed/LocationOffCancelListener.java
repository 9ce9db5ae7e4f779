package unnamed;

/**
 * Cancelling the location-off dialog does what cancelling the no-network dialog does.
 */
final class LocationOffCancelListener extends NoNetworkCancelListener {
    LocationOffCancelListener(LocationFinder suggestions) {
        super(suggestions);
    }
}
