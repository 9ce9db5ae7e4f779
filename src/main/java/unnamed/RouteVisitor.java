/*
 * Declares one visit method for each of twelve app components; RouteListFragment's onCreate calls
 * visitRouteListFragment with itself on the object AppResources.getInjector returns.
 */
package unnamed;

import com.google.android.apps.geo.briim.gnobu.GnobuGcmListenerService;
import com.google.android.apps.geo.briim.gnobu.NewMainActivity;

public interface RouteVisitor {
    void visitGcmListenerService(GnobuGcmListenerService service);

    void visitMainActivity(NewMainActivity mainActivity);

    void visitFavoritesFragment(FavoritesFragment favoritesFragment);

    void visitBaseMenuFragment(BaseMenuFragment baseMenuFragment);

    void visitRouteListFragment(RouteListFragment routeListFragment);

    void visitNotificationHelper(NotificationHelper notificationHelper);

    void visitNotificationsFragment(NotificationsFragment notificationsFragment);

    void visitPathDetailsFragment(PathDetailsFragment pathDetailsFragment);

    void visitNotificationStore(NotificationStore notificationStore);

    void visitSearchDialog(SearchDialog searchDialog);

    void visitRouteMapFragment(RouteMapFragment routeMapFragment);

    void visitPathSearchFragment(PathSearchFragment pathSearchFragment);
}
