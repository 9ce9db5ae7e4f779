/*
 * Abstract leg of a journey: a type, the points along its route, an optional route description
 * with headsign, and departure times. Its two factories build type 0 walking legs and type 1
 * transit legs through LegBuilder. Parcel writing writes the route and times only for type 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class JourneyLeg implements Parcelable {
  public static final Parcelable.Creator CREATOR = new LegCreator();

  public abstract int getType();
  public abstract ImmutableList<Point> getPointsOnRoute();
  public abstract RouteDescriptionWithHeadsign getRouteDescriptionWithHeadsign();
  public abstract ImmutableList<Timestamp> getDepartureTimes();

  /**
   * @return The first point of this leg.
   */
  public final Point getFirstPoint() {
    return getPointsOnRoute().get(0);
  }

  /**
   * @return The final point of this leg.
   */
  public final Point getLastPoint() {
    return getPointsOnRoute().get(getPointsOnRoute().size() - 1);
  }

  /**
   * Type 0, exactly the two given points, no route description, and the empty departure-time list
   * from the builder's package constructor; LegCreator requires exactly two points for type 0.
   */
  public static JourneyLeg createWalkingLeg(Point start, Point end) {
    return new LegBuilder((byte) 0)
    .setType(0)
    .addPoints(start, end)
    .build();
  }

  /**
   * Type 1 with the route set; the caller adds points and departure times and then calls build.
   */
  public static LegBuilder transitLegBuilder(RouteDescriptionWithHeadsign routeDescriptionWithHeadsign) {
    return new LegBuilder((byte) 0)
    .setType(1)
    .setRouteDescriptionWithHeadsign(routeDescriptionWithHeadsign);
  }

  @Override public int describeContents() { return 0; }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getType());
    dest.writeParcelableArray(getPointsOnRoute().toArray(new Point[getPointsOnRoute().size()]), flags);
    // Walking legs stop after the points, so the reader must use the type to decide whether the
    // route and times follow.
    if (getType() == 1) {
        dest.writeParcelable(getRouteDescriptionWithHeadsign(), flags);
        dest.writeParcelableArray(getDepartureTimes().toArray(new Timestamp[getDepartureTimes().size()]), flags);
    }
  }
}
