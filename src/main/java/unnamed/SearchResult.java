/*
 * Abstract search hit: a type, a data-feed index, a name, a subtext and E6 coordinates. builder()
 * presets every field, so callers override only what they have. writeToParcel writes the six
 * values in the order SearchResultCreator reads them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SearchResult implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SearchResultCreator();
    public int value;

    public abstract int  getType();
    public abstract int    getDataFeedIndex();
    public abstract String getName();
    public abstract String getSubtext();
    public abstract int getLatE6();
    public abstract int getLngE6();

    /**
     * A false expression throws IllegalStateException carrying the given message.
     */
    static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Starts from builder()'s defaults and overrides the type with 6, plus the name and
     * coordinates; the data-feed index stays -1 and the subtext stays empty.
     */
    public static SearchResult create(String name, int latE6, int lngE6) {
        return builder()
                .setType(6)
                .setName(name)
                .setLatE6(latE6)
                .setLngE6(lngE6)
                .build();
    }

    /**
     * Every property gets a default: type 5, data-feed index -1, empty name and subtext, and zero
     * coordinates.
     */
    public static SearchResultBuilder builder() {
        return new SearchResultBuilder((byte) 0)
                .setType(5)
                .setDataFeedIndex(-1)
                .setName("")
                .setSubtext("")
                .setLatE6(0)
                .setLngE6(0);
    }

    @Override public int describeContents() { return 0; }

    /**
     * The order is type, feed index, name, subtext, latitude, longitude, and SearchResultCreator
     * must read in exactly this order.
     */
    @Override public void writeToParcel(final Parcel dest, int flags) {
        dest.writeInt(this.getType());
        dest.writeInt(this.getDataFeedIndex());
        dest.writeString(this.getName());
        dest.writeString(this.getSubtext());
        dest.writeInt(this.getLatE6());
        dest.writeInt(this.getLngE6());
    }
}
