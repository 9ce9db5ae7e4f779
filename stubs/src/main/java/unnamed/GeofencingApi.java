// Stand-in for the Play Services location client's geofencing API (nothing in the app calls it).
package unnamed;

public final class GeofencingApi {
}
