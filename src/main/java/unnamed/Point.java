/*
 * Abstract named location whose latitude and longitude are integers in millionths of a degree. It
 * is created directly or from a search result, flattened to a Parcel in the order PointCreator
 * reads, and can give the distance between two points.
 */
package unnamed;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class Point implements Parcelable {
  public static final Parcelable.Creator CREATOR = new PointCreator();

  public abstract String getDisplayName();
  public abstract int getLatE6();
  public abstract int getLngE6();

  /**
   * The name must not be null, since PointValue throws on a null display name.
   */
  public static Point create(String name, int lat, int lng) {
    return new PointValue(name, lat, lng);
  }

  public static Point fromSearchResult(SearchResult result) {
    return new PointValue(result.getName(), result.getLatE6(), result.getLngE6());
  }

  @Override public int describeContents() { return 0; }

  /**
   * Name, latitude, then longitude, which is the order PointCreator reads them in.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getDisplayName());
    dest.writeInt(getLatE6());
    dest.writeInt(getLngE6());
  }

  public static float[] distanceBetween(Point p1, Point p2) {
    float[] distance = new float[2];
    // Each E6 value is scaled by 1e-6, so latE6 51500000 becomes 51.5 degrees.
    // Location.distanceBetween fills slot 0 with the distance in metres and slot 1 with the
    // initial bearing.
    Location.distanceBetween(1e-6 * p1.getLatE6(), 1e-6 * p1.getLngE6(), 1e-6 * p2.getLatE6(), 1e-6 * p2.getLngE6(), distance);
    return distance;
  }
}
