package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A line as a leg shows it. Parcel order is type, name, color, textColor; RouteDescriptionCreator
 * reads them back in the same order.
 */
public abstract class RouteDescription implements Parcelable {
    public static final Parcelable.Creator CREATOR = new RouteDescriptionCreator();

    public abstract int getType();
    public abstract String getName();
    public abstract int getColor();
    public abstract int getTextColor();

    public static RouteDescriptionBuilder builder() {
        return new RouteDescriptionBuilder((byte) 0);
    }

    /**
     * Nothing written here is a file descriptor, so there are no content flags.
     */
    @Override public int describeContents() { return 0; }

    /**
     * Keep this write order in step with RouteDescriptionCreator. Adding or reordering a field
     * means changing both, or every later value is read back shifted.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getType());
        dest.writeString(getName());
        dest.writeInt(getColor());
        dest.writeInt(getTextColor());
    }
}
