package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Shared application state: the transit data, loaded once by feedTask, and its tables.
 */
public class AppResources {
  public static FutureTask feedTask;
  public static final int routeTypeNamesArray =
      com.google.android.apps.geo.briim.gnobu.R.array.route_type_names;

  /** Waits for feedTask; the loader itself runs inside it and must not call these getters. */
  public static TransitData getTransitData() {
    try {
      return (TransitData) feedTask.get();
    } catch (InterruptedException | ExecutionException e) {
      throw new RuntimeException(e);
    }
  }

  public static String[] getStrings() {
    return getTransitData().transit.strings;
  }

  public static Sensor[] getStops() {
    return getTransitData().transit.nodes;
  }

  public static RenderStyle[] getRoutes() {
    return getTransitData().transit.styles;
  }

  public static PackedIntList[] getPatterns() {
    return getTransitData().transit.paths;
  }

  public static RouteRecord[] getTrips() {
    return getTransitData().transit.trips;
  }

  public static ScaledMeasure[] getPois() {
    return getTransitData().transit.pois;
  }

  public static RouteNameRef[] getAddresses() {
    return getTransitData().transit.addresses;
  }

  public static FloatMeasure[] getGpsPoints() {
    return getTransitData().transit.points;
  }
}
