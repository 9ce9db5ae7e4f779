/*
 * Holds a name with a min/max pair. It prints as name(min:max), or as name(max) when both are
 * equal; for example, ("a", 2, 5) gives "a(2:5)" and ("b", 3, 3) gives "b(3)".
 */
package unnamed;

final class NamedRange {
  final int max;
  final String name;
  final int min;

  NamedRange(String name, int min, int max) {
    this.name = name;
    this.min = min;
    this.max = max;
  }

  @Override
  public final String toString() {
    StringBuilder stringbuilder = new StringBuilder();
    stringbuilder.append(name).append("(");
    if (min != max) {
      stringbuilder.append(min).append(":");
    }
    stringbuilder.append(max).append(")");
    return stringbuilder.toString();
  }
}
