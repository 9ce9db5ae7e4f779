package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A line with the headsign of its direction. Parcel order is route, headsign;
 * RouteDescriptionWithHeadsignCreator reads them back in the same order.
 */
public abstract class RouteDescriptionWithHeadsign implements Parcelable {
    public static final Parcelable.Creator CREATOR = new RouteDescriptionWithHeadsignCreator();

    public abstract RouteDescription getRoute();
    public abstract String getHeadsign();

    public static RouteDescriptionWithHeadsign create(RouteDescription route, String headsign) {
        return new RouteDescriptionWithHeadsignValue(route, headsign);
    }

    @Override public int describeContents() { return 0; }

    /**
     * Keep this write order in step with RouteDescriptionWithHeadsignCreator.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes the route's class name first, so the reading side needs a class
        // loader that can find the route's concrete class.
        dest.writeParcelable(getRoute(), flags);
        dest.writeString(getHeadsign());
    }
}
