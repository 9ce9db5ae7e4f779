/*
 * Copies generated R.id values into constants of this package, so its classes can name views and
 * tag keys without importing the app's R class. Most fields mirror an id of the same name, but a
 * few are aliases for an id under another name.
 */
package unnamed;

import com.google.android.apps.geo.briim.gnobu.R;

/**
 * View and tag ids.
 */
public class ResourceIds {
    /**
     * View.setTag(int, Object) requires an application resource id as its key, and R.id values
     * meet that rule; these two are the tag keys aliased at the end of the class.
     */
    public static final int ELEVATION = R.id.ELEVATION;
    public static final int TAG_COLOR = R.id.TAG_COLOR;
    /**
     * Field names need not match the id names: these turn snake_case ids into camelCase, while
     * several later fields keep the snake_case spelling.
     */
    public static final int timetableLoading = R.id.timetable_loading;
    public static final int timetableGrid = R.id.timetable_grid;
    public static final int timetableDirection = R.id.timetable_direction;
    public static final int timetableRoute = R.id.timetable_route;
    public static final int routeGroupIcon = R.id.route_group_icon;
    public static final int routeGroupName = R.id.route_group_name;
    public static final int actionId = R.id.actionId;
    public static final int backButton = R.id.backButton;
    public static final int durationText = R.id.durationText;
    public static final int empty_text = R.id.empty_text;
    public static final int favorite = R.id.favorite;
    public static final int favorites_scroll = R.id.favorites_scroll;
    public static final int feedbackItem = R.id.feedbackItem;
    public static final int firstActionButton = R.id.firstActionButton;
    /**
     * firstMenuItem, secondMenuItem and thirdMenuItem alias shareItem, feedbackItem and
     * notificationsItem. Code that addresses menu items by position and code that uses their names
     * reach the same ids, and reordering these aliases changes which item each positional name
     * reaches.
     */
    public static final int firstMenuItem = R.id.shareItem;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int fromRow = R.id.fromRow;
    public static final int from_name = R.id.from_name;
    public static final int headerTitleId = R.id.headerTitleId;
    public static final int legsFlow = R.id.legsFlow;
    public static final int licensesButton = R.id.licensesButton;
    public static final int messageId = R.id.messageId;
    public static final int mode_icon = R.id.mode_icon;
    public static final int moreResultsAction = R.id.moreResultsAction;
    public static final int moreResultsMessage = R.id.moreResultsMessage;
    public static final int noResultsView = R.id.noResultsView;
    public static final int notificationBadge = R.id.notificationBadge;
    public static final int notificationsItem = R.id.notificationsItem;
    public static final int notificationsListId = R.id.notificationsListId;
    public static final int paths_header = R.id.paths_header;
    public static final int paths_list = R.id.paths_list;
    public static final int placeHolder = R.id.placeHolder;
    public static final int primaryButtonId = R.id.primaryButtonId;
    public static final int remove_button = R.id.remove_button;
    public static final int resultsList = R.id.resultsList;
    public static final int route_headsigns = R.id.route_headsigns;
    public static final int route_name = R.id.route_name;
    public static final int routesHeader = R.id.routesHeader;
    public static final int routesHeaderDetail = R.id.routesHeaderDetail;
    public static final int routesHeaderTitle = R.id.routesHeaderTitle;
    public static final int routes_header = R.id.routes_header;
    public static final int routes_list = R.id.routes_list;
    public static final int rowLabel = R.id.rowLabel;
    public static final int rowValue = R.id.rowValue;
    public static final int secondActionButton = R.id.secondActionButton;
    /**
     * Same value as feedbackItem.
     */
    public static final int secondMenuItem = R.id.feedbackItem;
    public static final int shareButtonId = R.id.shareButtonId;
    /**
     * Same value as firstMenuItem.
     */
    public static final int shareItem = R.id.shareItem;
    public static final int status = R.id.status;
    public static final int stopListId = R.id.stopListId;
    public static final int swap = R.id.swap;
    public static final int thirdActionButton = R.id.thirdActionButton;
    /**
     * Same value as notificationsItem.
     */
    public static final int thirdMenuItem = R.id.notificationsItem;
    public static final int timeId = R.id.timeId;
    public static final int titleId = R.id.titleId;
    public static final int titleText = R.id.titleText;
    public static final int toRow = R.id.toRow;
    public static final int to_name = R.id.to_name;
    public static final int toggleId = R.id.toggleId;
    public static final int transportText = R.id.transportText;
    // Tag keys shared with the decorations that read them.
    public static final int routeAttributeTag = TAG_COLOR;
    /**
     * Like routeAttributeTag with TAG_COLOR, insetTag is the same int as ELEVATION. A view
     * therefore has one tag slot under both names, and writing through either one overwrites the
     * other.
     */
    public static final int insetTag = ELEVATION;
}
