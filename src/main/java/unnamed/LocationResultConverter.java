/*
 * Turns an ItemArray into a list of type-7 SearchResults, keeping only elements whose header
 * coordinates fall inside a fixed box.
 */
package unnamed;

import java.util.ArrayList;

public final class LocationResultConverter implements Mapper
{
    /**
     * The requester argument is not stored.
     */
    public LocationResultConverter(DirectionsRequester requester) {
    }
    
    @Override
    public final Object apply(final Object input) {
        final ItemArray itemArray = (ItemArray)input;
        final ArrayList<SearchResult> list = new ArrayList<SearchResult>();
        for (int i = 0; i < itemArray.elements.length; ++i) {
            final SearchResultBuilder builder = SearchResult.builder().setType(7);
            final ResourceInfo resourceInfo = itemArray.elements[i];
            // Skips elements with no header, or with z outside 28.370151 to 29.182163, or with y
            // outside 76.842471 to 77.854607.
            if (resourceInfo.header == null || resourceInfo.header.z < 28.370151 || resourceInfo.header.z > 29.182163 || resourceInfo.header.y < 76.842471 || resourceInfo.header.y > 77.854607) {
                continue;
            }
            // Scaling by a million and truncating gives integer E6 values, e.g. z = 28.6 becomes
            // latE6 28600000.
            builder.setLatE6((int)(1000000.0 * resourceInfo.header.z)).setLngE6((int)(1000000.0 * resourceInfo.header.y));
            builder.setName(resourceInfo.title);
            if (resourceInfo.summary != null) {
                builder.setSubtext(resourceInfo.summary);
            }
            list.add(builder.build());
        }
        return list;
    }
}
