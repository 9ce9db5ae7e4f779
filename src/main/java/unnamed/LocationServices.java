/*
 * Static wiring for the location API: a client key, a builder that creates LocationClientImpl, the
 * Api that combines them, and the fused-location and settings entry points.
 */
package unnamed;

public final class LocationServices {
    public static final ClientKey CLIENT_KEY;
    private static final ClientBuilder clientFactory;
    public static final Api API;
    public static final FusedLocationApi fusedLocationApi;
    public static final LocationSettingsApi settingsApi;

    static {
        CLIENT_KEY = new ClientKey();
        clientFactory = new LocationClientBuilder();
        // Static initializers run in textual order, so the key and the factory must be assigned
        // above this line or the Api would receive null.
        API = new Api("LocationServices.API", clientFactory, CLIENT_KEY);
        fusedLocationApi = new FusedLocationApi();
        new GeofencingApi();
        settingsApi = new LocationSettingsApi();
    }

    public static LocationClientImpl getLocationClient(ReminderStatus reminderStatus) {
        // Rejects a null client, then requires it to hold a LocationClientImpl under CLIENT_KEY.
        AppResources.checkArgument(reminderStatus != null, "GoogleApiClient parameter is required.");
        LocationClientImpl locationClientImpl = (LocationClientImpl)reminderStatus.getClient(CLIENT_KEY);
        AppResources.checkState(locationClientImpl != null, "GoogleApiClient is not configured to use the LocationServices.API Api. Pass thisinto GoogleApiClient.Builder#addApi() to use this feature.");
        return locationClientImpl;
    }
}
