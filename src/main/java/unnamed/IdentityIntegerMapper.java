/*
 * Mapper that returns its input cast to Integer; any other type throws ClassCastException.
 */
package unnamed;

final class IdentityIntegerMapper implements Mapper {
  @Override
  public final Object apply(Object obj) {
    return (Integer) obj;
  }
}
