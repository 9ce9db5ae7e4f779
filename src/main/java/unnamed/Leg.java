/*
 * Wraps a journey leg's route description, using a null stop to mark an empty leg: fromLeg maps
 * type 1 to a routed leg, maps type 0 to an empty one and throws on any other type.
 */
package unnamed;

public final class Leg {
  public static final Leg EMPTY = new Leg(null);

  public final RouteDescriptionWithHeadsign stop;

  public final boolean isEmpty() {
    return stop == null;
  }
  
  public static Leg fromLeg(JourneyLeg leg) {
    if (leg.getType() == 1) {
      return new Leg(leg.getRouteDescriptionWithHeadsign());
    }
    if (leg.getType() == 0) {
      return new Leg(null);
    }
    throw new RuntimeException("Unexpected value of leg.type()");
  }

  private Leg(RouteDescriptionWithHeadsign stop) {
    this.stop = stop;
  }
}
