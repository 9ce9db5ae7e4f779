/*
 * Holds two int values that are fixed at construction.
 */
package unnamed;

public final class IntPair {
  final int first, second;
  IntPair(int x, int y) {
    this.first = x;
    this.second = y;
  }
}
