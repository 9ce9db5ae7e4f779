/*
 * Callback that takes one value of any type and returns nothing.
 */
package unnamed;

public interface ValueSink {
  void accept(final Object value);
}
