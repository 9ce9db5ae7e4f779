// Stand-in for the Play Services location client's configuration callback (nothing in the app calls it).
package unnamed;

public interface ConfigCallback {
}
