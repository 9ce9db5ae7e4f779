/*
 * Rebuilds a search result by overwriting each of builder()'s defaults with a value read from the
 * parcel, in the order writeToParcel wrote them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class SearchResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel in) {
        return SearchResult.builder()
                .setType(in.readInt())
                .setDataFeedIndex(in.readInt())
                .setName(in.readString())
                .setSubtext(in.readString())
                .setLatE6(in.readInt())
                .setLngE6(in.readInt())
                .build();
    }

    @Override
    public final Object[] newArray(final int size) {
        return new SearchResult[size];
    }
}
