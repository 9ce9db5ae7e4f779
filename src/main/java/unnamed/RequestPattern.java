/*
 * Names an ordered sequence of request ids that DashRequestLogger matches a batch against.
 */
package unnamed;

final class RequestPattern {
  final String name;
  final int[] pattern;

  RequestPattern(String name, int... pattern) {
    this.name = name;
    this.pattern = pattern;
  }
}
