/*
 * Supplies search keys for route styles: each index maps to formatNames's label for that entry,
 * and getIndex returns the index unchanged.
 */
package unnamed;

final class StopNameProvider implements StringLookup {
  private RenderStyle[] stops;
  private String[] names;

  public StopNameProvider(String[] names, RenderStyle[] stops) {
    this.names = names;
    this.stops = stops;
  }

  @Override
  public final String getString(int i) {
    RenderStyle stop = stops[i];
    return RouteFormatter.formatNames(names, stop);
  }

  @Override
  public final int getIndex(int i) {
    return i;
  }
}
