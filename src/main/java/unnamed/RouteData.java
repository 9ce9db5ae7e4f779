/*
 * Bundles the two lists and the set that PageLoadTask uses to size its grid and to fill its
 * adapter.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class RouteData {
  final List primary;
  final List secondary;
  final Set extra;
  
  RouteData(List primary, List secondary, Set extra) {
    this.primary = primary;
    this.secondary = secondary;
    this.extra = extra;
  }
}
