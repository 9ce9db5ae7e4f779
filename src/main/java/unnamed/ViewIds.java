/*
 * Republishes view ids from the generated R class as constants of a ResourceIds subclass. Code
 * that uses ViewIds therefore reaches these ids, and the constants it inherits from ResourceIds,
 * through one type.
 */
package unnamed;

import com.google.android.apps.geo.briim.gnobu.R;

/**
 * Ids of the search dialog and stop list views.
 */
public class ViewIds extends ResourceIds {
    public static final int clearButton = R.id.clearButton;
    public static final int connectingLine = R.id.connectingLine;
    public static final int divider = R.id.divider;
    public static final int moreResults = R.id.moreResults;
    public static final int myLocation = R.id.myLocation;
    public static final int rideIndicator = R.id.rideIndicator;
    public static final int routeLabel = R.id.routeLabel;
    public static final int searchText = R.id.searchText;
    public static final int statusText = R.id.statusText;
    public static final int stopSubtitle = R.id.stopSubtitle;
    public static final int stopTitle = R.id.stopTitle;
}
