package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Fields are read in the order Journey.writeToParcel writes them; changing one side without the
 * other corrupts the parcel.
 */
final class JourneyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel in) {
        return Journey.builder()
                .setOrigin(in.readParcelable(Point.class.getClassLoader()))
                .setDestination(in.readParcelable(Point.class.getClassLoader()))
                .setEstimatedDurationSeconds(in.readInt())
                .addAllLegs(Arrays.asList(toLegArray(in.readParcelableArray(JourneyLeg.class.getClassLoader()))))
                .build();
    }

    // readParcelableArray always returns a Parcelable[], so copy it into a typed array
    private static JourneyLeg[] toLegArray(final Parcelable[] parcelables) {
        // An empty parcel array gives an empty leg list; a non-JourneyLeg element makes copyOf throw
        // ArrayStoreException.
        return Arrays.copyOf(parcelables, parcelables.length, JourneyLeg[].class);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new Journey[size];
    }
}
