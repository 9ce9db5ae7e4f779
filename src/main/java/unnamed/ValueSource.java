/*
 * Provider subtype that hands back one value of any type from get.
 */
package unnamed;

public interface ValueSource extends Provider {
  Object get();
}
