// Stand-in for the Play Services sign-in client's fetch-info request (a parameter type of the sign-in service; nothing the app sends uses it).
package unnamed;

public final class FetchInfoRequest {
}
