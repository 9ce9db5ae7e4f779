/*
 * Abstract journey value: origin and destination points, an estimated duration in seconds, and an
 * ordered list of legs. Instances are built through JourneyBuilder and flattened to a Parcel, and
 * JourneyCreator reads them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class Journey implements Parcelable {
    public static final Parcelable.Creator CREATOR = new JourneyCreator();

    public abstract Point getOrigin();
    public abstract Point getDestination();
    public abstract int getEstimatedDurationSeconds();
    public abstract ImmutableList<JourneyLeg> getLegs();

    public static JourneyBuilder builder() {
        return new JourneyBuilder((byte) 0);
    }

    @Override public int describeContents() { return 0; }

    /**
     * The write order is origin, destination, duration, then legs, and JourneyCreator reads in the
     * same order; the legs become a JourneyLeg array for writeParcelableArray.
     */
    @Override public void writeToParcel(Parcel dest, final int flags) {
        dest.writeParcelable(getOrigin(), flags);
        dest.writeParcelable(getDestination(), flags);
        dest.writeInt(getEstimatedDurationSeconds());
        dest.writeParcelableArray(getLegs().toArray(new JourneyLeg[getLegs().size()]), flags);
    }
}
