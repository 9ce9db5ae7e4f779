// Stand-in for Guava's FutureCallback, under the name the online search callback uses.
package unnamed;

public interface FutureListener extends FutureCallback {
}
