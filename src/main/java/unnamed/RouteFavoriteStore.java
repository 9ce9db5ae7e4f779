/*
 * Stores favorite routes under "favorites_ROUTES" in one shared instance, as records holding the
 * route index and its name strings. At load, each saved index must be in range and its strings
 * must still match that route. Otherwise split searches all routes for a match and lists unmatched
 * tags for the upgrade dialog.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps track of all favorite routes.
 */
public final class RouteFavoriteStore extends FavoriteStore {

  private static RouteFavoriteStore instance;

  /**
   * logSource holds the route index, while accountName and logTag hold the strings at the route's
   * color and alpha, which matches compares later.
   */
  MessageNano toRecord(FavoriteItem item) {
    AppMetadataProto proto = new AppMetadataProto();
    RenderStyle route = AppResources.getRoutes()[item.type];
    proto.logSource = route.style;
    proto.accountName = AppResources.getStrings()[route.color];
    proto.logTag = AppResources.getStrings()[route.alpha];
    RouteNameRef entry = AppResources.getAddresses()[route.flags];
    proto.packageName = AppResources.getStrings()[entry.nameIndex];
    return proto;
  }

  /**
   * In the base constructor this is reached only after isValid accepted every record, so logSource
   * is a valid index there.
   */
  FavoriteItem fromRecord(MessageNano proto) {
    return FavoriteItem.ofType(((AppMetadataProto) proto).logSource);
  }

  public static RouteFavoriteStore getInstance(Context context) {
    if (null == instance) {
      instance = new RouteFavoriteStore(context);
    }
    return instance;
  }

  private RouteFavoriteStore(Context context) {
    super(context, AppMetadataProto.class, "favorites_ROUTES");
  }

  @Override
  protected boolean isValid(List list) {
    for (AppMetadataProto proto : (List<AppMetadataProto>) list) {
      if (proto.logSource < 0 || proto.logSource >= AppResources.getRoutes().length) {
        return false;
      }
      if (!matches(proto, AppResources.getRoutes()[proto.logSource])) {
        return false;
      }
    }
    return true;
  }

  @Override
  protected Pair split(List list) {
    List invalidRouteNames = new ArrayList<>();
    List routeModes = new LinkedList<>();

    for (AppMetadataProto proto : (List<AppMetadataProto>) list) {
      int i;
      // The first matching route wins, so a favorite whose index shifted is remapped to its new
      // position.
      for (i = 0; i < AppResources.getRoutes().length; i++) {
        if (matches(proto, AppResources.getRoutes()[i])) {
          routeModes.add(FavoriteItem.ofType(i));
          break;
        }
      }
      // Only a route that matched none is listed in the upgrade dialog; remapped ones are kept.
      if (i == AppResources.getRoutes().length) {
        invalidRouteNames.add(proto.logTag);
      }
    }
    return new Pair<>(routeModes, invalidRouteNames);
  }

  /**
   * accountName decides when it is non-empty; otherwise logTag is compared, and a record with both
   * empty matches nothing.
   */
  private static boolean matches(AppMetadataProto proto, RenderStyle renderStyle) {
    return (proto.accountName != null && !proto.accountName.isEmpty()) ?
        proto.accountName.equals(AppResources.getStrings()[renderStyle.color]) :
        (proto.logTag != null && !proto.logTag.isEmpty()) &&
            (proto.logTag.equals(AppResources.getStrings()[renderStyle.alpha]));
  }
}
