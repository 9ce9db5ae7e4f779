/*
 * Immutable leg holding the values LegBuilder collected. Equality and hashing cover type, points,
 * route description and departure times, with a null route description handled explicitly.
 */
package unnamed;

/*package*/ final class LegValue extends JourneyLeg {
  /**
   * No argument is null-checked; the route description is null for walking legs.
   */
  LegValue(
      int type,
      ImmutableList<Point> pointsOnRoute,
      RouteDescriptionWithHeadsign routeDescriptionWithHeadsign,
      ImmutableList<Timestamp> departureTimes) {
    this.type = type;
    this.pointsOnRoute = pointsOnRoute;
    this.routeDescriptionWithHeadsign = routeDescriptionWithHeadsign;
    this.departureTimes = departureTimes;
  }
  @Override
  public final int getType() {
    return type;
  }
  @Override
  public final ImmutableList<Point> getPointsOnRoute() {
    return pointsOnRoute;
  }
  @Override
  public final RouteDescriptionWithHeadsign getRouteDescriptionWithHeadsign() {
    return routeDescriptionWithHeadsign;
  }
  @Override
  public final ImmutableList<Timestamp> getDepartureTimes() {
    return departureTimes;
  }
  @Override
  public final String toString() {
    return "Leg{type=" + type + ", pointsOnRoute=" + pointsOnRoute + ", routeDescriptionWithHeadsign="
        + routeDescriptionWithHeadsign + ", departureTimes=" + departureTimes + "}";
  }
  @Override
  public final boolean equals(Object obj) {
    boolean flag = true;
    if (obj != this)
      if (obj instanceof JourneyLeg) {
        JourneyLeg leg = (JourneyLeg)obj;
        // Any JourneyLeg can compare equal. Two null route descriptions match, but a null against
        // a non-null one does not.
        if (type != leg.getType() ||
            !pointsOnRoute.equals(leg.getPointsOnRoute()) ||
            (routeDescriptionWithHeadsign == null ? leg.getRouteDescriptionWithHeadsign() != null : !routeDescriptionWithHeadsign.equals(leg.getRouteDescriptionWithHeadsign())) ||
            !departureTimes.equals(leg.getDepartureTimes()))
          flag = false;
      } else {
        flag = false;
      }
    return flag;
  }
  @Override
  public final int hashCode() {
    // It follows the same fold as the other value classes, multiplying by 1000003 and xoring each
    // field, with a null route description counting as 0.
    return (((type ^ 1000003) * 1000003 ^ pointsOnRoute.hashCode()) * 1000003 ^ (routeDescriptionWithHeadsign == null ? 0 : routeDescriptionWithHeadsign.hashCode())) * 1000003 ^ departureTimes.hashCode();
  }
  private final int type;
  private final ImmutableList<Point> pointsOnRoute;
  private final RouteDescriptionWithHeadsign routeDescriptionWithHeadsign;
  private final ImmutableList<Timestamp> departureTimes;
}
