/*
 * Hosts the app's single-activity screen: onCreate starts background parsing of the bundled
 * transit feed, injects shared services, sets up a custom action bar and the first fragment, and
 * may load an in-app survey page into a web view. Navigation methods swap fragments in one
 * container and push them on the back stack; refreshTitle and the back button follow whichever
 * fragment is shown. Runtime permission requests are grouped per permission in
 * pendingPermissionRequests until onRequestPermissionsResult answers them, with every answer
 * posted to the main thread as a result code. onResume and onPause pair a visibility timer and a
 * local broadcast receiver that keeps the notification badge current, while onStart and onStop
 * pair notification scheduling and cancelling.
 */
package com.google.android.apps.geo.briim.gnobu;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.feedback.FeedbackOptions;
import com.google.android.gms.feedback.LogOptions;
import com.google.android.gms.feedback.ThemeSettings;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import unnamed.AboutFragment;
import unnamed.AliasedTimer;
import unnamed.AppFragment;
import unnamed.AppResources;
import unnamed.AppUpdateClickListener;
import unnamed.BackClickListener;
import unnamed.BackStackListener;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.Clock;
import unnamed.ConfigLoadTask;
import unnamed.FavoriteItem;
import unnamed.FavoritesFragment;
import unnamed.FeedbackLauncher;
import unnamed.FeedbackOptionsBuilder;
import unnamed.FixitChecker;
import unnamed.HatsSurveyListener;
import unnamed.InvalidVersionCancelListener;
import unnamed.InvalidVersionDismissListener;
import unnamed.Journey;
import unnamed.RoutePlan;
import unnamed.LocalBroadcaster;
import unnamed.LocationChecker;
import unnamed.LoggerConfig;
import unnamed.NotificationStore;
import unnamed.NotificationsClickListener;
import unnamed.NotificationsFragment;
import unnamed.NotificationsLongClickListener;
import unnamed.PathDetailsFragment;
import unnamed.PathSearchFragment;
import unnamed.PermissionResultListener;
import unnamed.PermissionResultRunnable;
import unnamed.ReceiverRecord;
import unnamed.ResourceIds;
import unnamed.RouteListFragment;
import unnamed.RouteMapFragment;
import unnamed.RouteResultCallback;
import unnamed.SearchCallbacks;
import unnamed.SearchDialog;
import unnamed.SearchResult;
import unnamed.ShareItemClickListener;
import unnamed.SurveyChromeClient;
import unnamed.SurveyController;
import unnamed.SurveyCookie;
import unnamed.SurveyLongClickListener;
import unnamed.SurveySiteConfig;
import unnamed.SurveyWebViewClient;
import unnamed.UmaLogger;
import unnamed.UpdateNotificationsReceiver;

public class NewMainActivity extends BaseActivity
        implements SearchCallbacks {
    private static final String logTag = NewMainActivity.class.getSimpleName();
    /**
     * Read only in onCreate; together with sessionManager.isEnabled() it decides whether the
     * registration service may be started.
     */
    private static boolean gcmEnabled = true;
    private static boolean fallbackFlag = false;
    private TextView titleView;
    private ImageButton actionButton;
    private LocationChecker presenter;
    /**
     * Set in every onResume and stopped and cleared in onPause, so it measures one visible stretch
     * of the activity.
     */
    private AliasedTimer visibleTimer;
    /**
     * Maps a permission name to the listeners waiting on one system prompt for it; a second
     * request for the same permission joins the list instead of opening another prompt. Created in
     * onCreate.
     */
    private HashMap<String, List<PermissionResultListener>> pendingPermissionRequests;
    public String title;
    /**
     * Starts true and is false only between onResume and onPause.
     */
    public boolean paused = true;
    public Clock clock;
    public FixitChecker sessionManager;
    public UmaLogger analytics;
    public LoggerConfig surveyEligibility;
    public SurveyController survey;
    /**
     * One final instance, so the receiver registered in onResume is the same object that onPause
     * matches by identity when removing it.
     */
    private final BroadcastReceiver updateReceiver = new UpdateNotificationsReceiver(this);

    public NewMainActivity() {
    }

    @Override
    protected void onCreate(Bundle icicle) {
        // The future lives in a static field, so the feed is parsed once per process; a recreated
        // activity finds it set and skips the parse.
        if (AppResources.feedTask == null) {
            try {
                // A missing asset is rethrown unchecked, so the activity cannot start without it.
                InputStream stream = this.getAssets()
                        .open("gtfs_transit_gz", AssetManager.ACCESS_STREAMING);
                // The main-thread check guards the shared static future, which is only read and
                // written here on the main thread, so two callers cannot both see it null and
                // start two parser threads.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    throw new IllegalStateException("Called off the main thread!");
                }
                if (AppResources.feedTask == null) {
                    ConfigLoadTask loadTask = new ConfigLoadTask(stream);
                    AppResources.feedTask = new FutureTask<>(loadTask);
                    // Parsing runs on its own named thread so onCreate does not block; other code
                    // gets the parsed result through the shared FutureTask.
                    Thread thread = new Thread(AppResources.feedTask);
                    thread.setName("feedParser");
                    thread.start();
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        // The parse is started before super.onCreate, so it already runs while the rest of setup
        // happens.
        super.onCreate(icicle);
        // Must run before the lines below, which use analytics, sessionManager, clock and
        // surveyEligibility; this class never assigns those fields itself.
        AppResources.component(this)
                .inject(this);
        this.analytics.incrementCounter("AppView");
        this.analytics.recordEvent("AppViewByNetworkType");
        boolean shouldSendGcmId = false;
        // Registration is attempted only when the session is enabled, the static flag is on and
        // the stored token_sent_to_server flag is still false; a missing preference counts as
        // false, so a fresh install registers.
        if (this.sessionManager.isEnabled()
                && gcmEnabled) {
            SharedPreferences gcmPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            boolean tokenSent = gcmPreferences.getBoolean("token_sent_to_server", false);

            shouldSendGcmId = !tokenSent;
        }

        if (shouldSendGcmId) {
            Intent registrationIntent = new Intent(this, GcmRegistrationIntentService.class);
            this.startService(registrationIntent);
        }

        this.setContentView(AppResources.mainLayout);
        // The built-in title is hidden and replaced by the custom layout, whose title text and
        // back button are looked up right after and driven by refreshTitle.
        this.getActionBar()
                .setDisplayShowTitleEnabled(false);
        this.getActionBar()
                .setCustomView(AppResources.actionBarLayout);
        this.getActionBar()
                .setDisplayShowCustomEnabled(true);
        this.titleView = (TextView) this.findViewById(ResourceIds.titleText);
        this.actionButton = (ImageButton) this.findViewById(ResourceIds.backButton);
        this.actionButton.setOnClickListener(new BackClickListener(this));
        // Created here rather than at declaration, so it starts empty on every creation, including
        // after a rotation.
        this.pendingPermissionRequests = new HashMap<>();
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.presenter = new LocationChecker(this, this.sessionManager, locationManager, connectivityManager);
        this.fragments.getSupportFragmentManager()
                .addOnBackStackChangedListener(new BackStackListener(this));
        // Only a fresh start adds the first fragment; with saved state the fragment manager
        // restores whatever was shown, and replacing it would lose the user's place.
        if (icicle == null) {
            this.fragments.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(ResourceIds.fragmentContainer, new AboutFragment(), AboutFragment.TAG)
                    .commit();
        }

        // An intent with the open_notifications action opens straight on the notifications list,
        // and the launch source is logged as 5 instead of 6.
        if ("open_notifications".equals(this.getIntent()
                .getAction())) {
            this.showNotifications();
            this.analytics.recordValue("AppLaunchSource", 5);
        } else {
            this.analytics.recordValue("AppLaunchSource", 6);
        }

        // Called after any opening fragment transaction so the header and back button reflect the
        // starting state.
        this.refreshTitle();
        // The request time is stored as soon as the survey is built, so canShowSurvey will hold
        // off another offer for seven days even if this survey is never finished.
        if (this.canShowSurvey()) {
            HatsSurveyListener surveyListener = new HatsSurveyListener(this);
            SurveySiteConfig siteConfig = new SurveySiteConfig("YOUR_HATS_SITE_ID");
            this.survey = new SurveyController(this, surveyListener, siteConfig);
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit()
                    .putLong("last_survey_requested_epoch_millis", this.clock.currentTimeMillis())
                    .apply();

            // Prepare the survey web view and load the survey shim page.
            SurveyController controller = this.survey;
            WebSettings settings = controller.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDatabaseEnabled(false);
            settings.setDomStorageEnabled(true);
            // Both the user agent override and the site id come from the controller's settings
            // map; a missing user_agent leaves the web view default.
            String userAgent = controller.settings.get("user_agent");
            if (userAgent != null) {
                settings.setUserAgentString(userAgent);
            }
            // Scales the page text with the system font size: a fontScale of 1.3 gives 1.3 * 100 =
            // 130 percent.
            int textZoom = (int) (controller.context.getResources().getConfiguration().fontScale * 100.0F);
            settings.setTextZoom(textZoom);
            // The bridge object is exposed to page script under this name, which the injected
            // bridge and callback scripts are expected to use.
            controller.webView.addJavascriptInterface(controller.jsBridge, "_402m_native");
            controller.webView.setOnLongClickListener(new SurveyLongClickListener(controller));
            controller.webView.setWebChromeClient(new SurveyChromeClient(controller));
            controller.webView.setWebViewClient(new SurveyWebViewClient());
            CookieSyncManager.createInstance(controller.webView.getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Every cookie in the shared store is removed before the survey cookie is set, so only
            // the value set below reaches the survey page.
            cookieManager.removeAllCookie();
            SurveyCookie cookie = controller.cookie;
            String cookieValue = cookie.getValue();
            String cookieHeader;
            // An empty cookie value means no cookie is set at all; otherwise the header carries
            // the value with an expiry in the GMT pattern below, a path and a domain.
            if (cookieValue.isEmpty()) {
                cookieHeader = null;
            } else {
                SimpleDateFormat format = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss zzz", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                Calendar expiry = Calendar.getInstance();
                // The cookie expires one year from now.
                expiry.add(Calendar.YEAR, 1);
                String expires = format.format(expiry.getTimeInMillis());
                String path = cookie.path;
                String domain = cookie.domain;
                cookieHeader = cookieValue + "; expires=" + expires + "; path=" + path + "; domain=" + domain;
            }
            if (cookieHeader != null) {
                cookieManager.setCookie(controller.cookie.url, cookieHeader);
            }
            // Sync pushes the cookie change to the web view's store before the page loads.
            CookieSyncManager.getInstance().sync();
            controller.webView.onResume();
            String siteId = controller.settings.get("site_id");
            String pageHead = "<!doctype><html><head><meta name=\"viewport\" content=\"initial-scale=1.0,user-scalable=no\"><script>_402m = {};";
            String onWindowError = SurveyController.callbackScript("onWindowError", null);
            String onSurveyReady = SurveyController.callbackScript("onSurveyReady", null);
            String onSurveyComplete = SurveyController.callbackScript("onSurveyComplete", new String[]{"justAnswered", "unused"});
            String onSurveyCanceled = SurveyController.callbackScript("onSurveyCanceled", null);
            String bridgeScript = SurveyController.bridgeScript();
            String namespaceScript = controller.settings.toScript("_402m");
            String loaderScript = String.format("<script src=\"%s?site=%s\"></script>", controller.scriptUrl, siteId);
            // The page order matters: the _402m object and its callbacks, the error hook, the
            // bridge and the settings namespace are all defined in the first script block before
            // the loader script, so the loaded script finds them already in place.
            String page = pageHead + onWindowError + "window.onerror=function(){_402m.onWindowError();};"
                    + onSurveyReady + onSurveyComplete + onSurveyCanceled + bridgeScript
                    + namespaceScript + "</script>" + loaderScript + "</head><body></body></html>";
            // Using the cookie URL as base gives the inline page that URL's origin, so the cookie
            // set above applies to it and its requests.
            controller.webView.loadDataWithBaseURL(controller.cookie.url + "/hats_shim", page, "text/html", null, null);
        }

    }

    /**
     * Custom action views do not route taps through onOptionsItemSelected, so the notifications
     * and share views get their own click listeners here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater()
                .inflate(AppResources.mainMenu, menu);
        MenuItem item = menu.findItem(ResourceIds.notificationsItem);
        View actionView = item.getActionView();
        actionView.setOnClickListener(new NotificationsClickListener(this));
        actionView.setOnLongClickListener(new NotificationsLongClickListener(this, actionView));
        MenuItem shareItem = menu.findItem(ResourceIds.shareItem);
        shareItem.getActionView().setOnClickListener(new ShareItemClickListener(this, shareItem));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is invalidated, as onResume and onStop do, so the badge count is
        // refreshed then.
        boolean visible = super.onPrepareOptionsMenu(menu);
        this.updateBadgeCount();
        return visible;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // The share item builds a plain-text send intent and wraps it in a chooser with a titled
        // picker.
        if (item.getItemId() == ResourceIds.shareItem) {
            this.analytics.incrementCounter("AppShare");
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, this.getString(AppResources.shareText));
            this.startActivity(Intent.createChooser(shareIntent, this.getString(AppResources.shareChooserTitle)));
            result = true;
        } else if (item.getItemId() == ResourceIds.feedbackItem) {
            this.analytics.incrementCounter("AppFeedback");
            // The builder holds theme settings with the app's primary colour; its extras,
            // attachments and theme are then threaded through a chain of static calls along with
            // null and false arguments to produce the options.
            FeedbackOptionsBuilder optionsBuilder = new FeedbackOptionsBuilder();
            ThemeSettings themeSettings = new ThemeSettings();
            themeSettings.b = 1;
            themeSettings.c = this.getResources().getColor(AppResources.feedbackPrimaryColor);
            optionsBuilder.themeSettings = themeSettings;
            FeedbackOptions feedbackOptions = FeedbackOptions.a(FeedbackOptions.a(FeedbackOptions.a(FeedbackOptions.a(FeedbackOptions.c(FeedbackOptions.a(FeedbackOptions.b(FeedbackOptions.a(FeedbackOptions.a(new FeedbackOptions(),
                    (Bitmap) null), (String) null), null), optionsBuilder.extras), null), optionsBuilder.attachments), false), optionsBuilder.themeSettings), (LogOptions) null);
            // The options are handed to the launcher together with the session manager's current
            // status.
            FeedbackLauncher.startFeedback(this.sessionManager.getStatus(), feedbackOptions);
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.paused = false;
        // The timer is taken before the version check, so onPause can always stop it whichever
        // branch runs.
        this.visibleTimer = this.analytics.getTimer("AppVisibleTime");
        // The stored minimum defaults to -1, so without a stored value every version passes; with
        // version code 120 and a stored minimum of 125, 120 >= 125 is false and the dialog is
        // shown.
        boolean valid = AppResources.getVersionCode(this) >= PreferenceManager.getDefaultSharedPreferences(this)
                .getInt("min_acceptable_version", -1);
        if (!valid) {
            this.analytics.incrementCounter("InvalidVersionDialog");
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            String message = prefs.getString("invalid_version_msg", this.getResources()
                    .getString(AppResources.invalidVersionMessage));
            AlertDialog.Builder dialogBuilder = (new AlertDialog.Builder(this)).setTitle(AppResources.invalidVersionTitle)
                    .setMessage(message)
                    .setNegativeButton(AppResources.closeLabel, new InvalidVersionDismissListener(this))
                    .setOnCancelListener(new InvalidVersionCancelListener(this));
            // The update button is added only when an update URL is stored; with the empty default
            // the dialog offers only the close button.
            String appUpdateUrl = prefs.getString("app_update_url", "");
            if (!appUpdateUrl.isEmpty()) {
                dialogBuilder.setPositiveButton(AppResources.updateLabel, new AppUpdateClickListener(this, appUpdateUrl));
            }

            dialogBuilder.create()
                    .show();
        } else {
            // The receiver is registered only for a valid version, so an outdated build shows the
            // dialog without badge updates.
            IntentFilter filter = new IntentFilter("update_notifications");
            LocalBroadcaster.getInstance(this.getApplicationContext())
                    .registerReceiver(this.updateReceiver, filter);
            this.invalidateOptionsMenu();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        this.paused = true;
        this.visibleTimer.stop();
        this.visibleTimer = null;

        // Remove the update receiver and every action entry that points to it.
        LocalBroadcaster broadcaster = LocalBroadcaster.getInstance(this.getApplicationContext());
        BroadcastReceiver receiver = this.updateReceiver;
        // Both maps are changed under the lock on receivers, which keeps them consistent with each
        // other.
        synchronized (broadcaster.receivers) {
            // Removing the receiver's entry returns the filters it registered with; a receiver
            // never registered, as after the invalid-version path, returns null and nothing else
            // changes.
            ArrayList<IntentFilter> filters = broadcaster.receivers.remove(receiver);
            if (filters != null) {
                for (int i = 0; i < filters.size(); i++) {
                    IntentFilter filter = filters.get(i);
                    for (int actionIndex = 0; actionIndex < filter.countActions(); actionIndex++) {
                        String action = filter.getAction(actionIndex);
                        ArrayList<ReceiverRecord> records = broadcaster.actions.get(action);
                        if (records != null) {
                            for (int recordIndex = 0; recordIndex < records.size(); recordIndex++) {
                                if (records.get(recordIndex).receiver == receiver) {
                                    // Stepping the index back after a removal keeps the element
                                    // that shifted into this slot from being skipped: with records
                                    // [R, R, S] for receiver R, both R entries go and S stays.
                                    records.remove(recordIndex);
                                    recordIndex--;
                                }
                            }
                            // An action with no receivers left is dropped from the map, so the map
                            // never keeps empty lists.
                            if (records.size() <= 0) {
                                broadcaster.actions.remove(action);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Scheduling here and cancelling in onStop tie the notification scheduling to the span in
        // which the activity is started.
        this.sessionManager.scheduleNotifications(this);
        if (!this.sessionManager.isActive()) {
            this.sessionManager.canShowIn(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        this.sessionManager.cancelNotifications(this);
        // Invalidating the menu makes onPrepareOptionsMenu run again and refresh the badge.
        this.invalidateOptionsMenu();
    }

    @Override
    public final LocationChecker getLocationChecker() {
        return this.presenter;
    }

    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data) {
        // This request code is routed to the location checker; only a result other than RESULT_OK
        // is reported to it, as a declined resolution, and an OK result needs no call.
        if (reqCode == 71415221) {
            if (resCode != RESULT_OK) {
                this.presenter.onResolutionDeclined();
            }

        } else {
            super.onActivityResult(reqCode, resCode, data);
        }
    }

    @Override
    public final void showPathSearch() {
        // Unlike the other screens, this back-stack entry has no name.
        this.fragments.getSupportFragmentManager()
                .beginTransaction()
                .replace(ResourceIds.fragmentContainer, new PathSearchFragment(), PathSearchFragment.TAG)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public final void showPathSearch(FavoriteItem favorite) {
        this.fragments.getSupportFragmentManager()
                .beginTransaction()
                .replace(ResourceIds.fragmentContainer, PathSearchFragment.newInstance(favorite), PathSearchFragment.TAG)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public final void showSearchDialog(String callerTag, int requestTag, String hint, String query, int searchType, boolean includeMyLocation) {
        SearchDialog dialog = SearchDialog.newInstance(callerTag, requestTag, hint, query, searchType, includeMyLocation);
        dialog.show(this.fragments.getSupportFragmentManager(), SearchDialog.TAG);
    }

    @Override
    public final void showFavorites() {
        this.fragments.getSupportFragmentManager()
                .beginTransaction()
                .replace(ResourceIds.fragmentContainer, new FavoritesFragment(), FavoritesFragment.TAG)
                .addToBackStack(FavoritesFragment.TAG)
                .commit();
    }

    @Override
    public final void deliverSearchResult(String fragmentTag, int requestTag, SearchResult result) {
        // The fragment is looked up by the tag given to showSearchDialog; if it is no longer in
        // the manager the result is dropped.
        RouteResultCallback callback = (RouteResultCallback) this.fragments.getSupportFragmentManager()
                .findFragmentByTag(fragmentTag);
        if (callback != null) {
            callback.onResult(requestTag, result);
        }

    }

    @Override
    public final void showJourneyDetails(SearchResult source, SearchResult destination, Journey journey) {
        PathDetailsFragment pathDetailsFragment = new PathDetailsFragment();
        Bundle args = new Bundle();
        // This overload stores a Journey under journey, while the RoutePlan overload below uses
        // legacy_journey, so the two payload types sit under different keys.
        args.putParcelable("journey", journey);
        args.putParcelable("result_source", source);
        args.putParcelable("result_dest", destination);
        pathDetailsFragment.setArguments(args);
        this.fragments.getSupportFragmentManager()
                .beginTransaction()
                .replace(ResourceIds.fragmentContainer, pathDetailsFragment, PathDetailsFragment.TAG)
                .addToBackStack(PathDetailsFragment.TAG)
                .commit();
    }

    @Override
    public final void showJourneyDetails(SearchResult source, SearchResult destination, RoutePlan journey) {
        PathDetailsFragment pathDetailsFragment = new PathDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("legacy_journey", journey);
        args.putParcelable("result_source", source);
        args.putParcelable("result_dest", destination);
        pathDetailsFragment.setArguments(args);
        this.fragments.getSupportFragmentManager()
                .beginTransaction()
                .replace(ResourceIds.fragmentContainer, pathDetailsFragment, PathDetailsFragment.TAG)
                .addToBackStack(PathDetailsFragment.TAG)
                .commit();
    }

    @Override
    public final void showRouteList() {
        this.fragments.getSupportFragmentManager()
                .beginTransaction()
                .replace(ResourceIds.fragmentContainer, new RouteListFragment(), RouteListFragment.TAG)
                .addToBackStack(RouteListFragment.TAG)
                .commit();
    }

    @Override
    public final void showTimetable(int routeIndex) {
        RouteMapFragment routeMapFragment = new RouteMapFragment();
        // A retained fragment keeps its instance across configuration changes instead of being
        // rebuilt from its arguments.
        routeMapFragment.setRetainInstance(true);
        Bundle args = new Bundle();
        // This overload passes a route index, while the next one passes a whole plan under
        // journey_key.
        args.putInt("route_index", routeIndex);
        routeMapFragment.setArguments(args);
        this.fragments.getSupportFragmentManager()
                .beginTransaction()
                .replace(ResourceIds.fragmentContainer, routeMapFragment, RouteMapFragment.TAG)
                .addToBackStack(RouteMapFragment.TAG)
                .commit();
    }

    @Override
    public final void showTimetable(RoutePlan journey) {
        RouteMapFragment routeMapFragment = new RouteMapFragment();
        routeMapFragment.setRetainInstance(true);
        Bundle args = new Bundle();
        args.putParcelable("journey_key", journey);
        routeMapFragment.setArguments(args);
        this.fragments.getSupportFragmentManager()
                .beginTransaction()
                .replace(ResourceIds.fragmentContainer, routeMapFragment, RouteMapFragment.TAG)
                .addToBackStack(RouteMapFragment.TAG)
                .commit();
    }

    /**
     * Called from onCreate for the open_notifications launch action, as well as from outside this
     * class.
     */
    public final void showNotifications() {
        this.fragments.getSupportFragmentManager()
                .beginTransaction()
                .replace(ResourceIds.fragmentContainer, new NotificationsFragment(), NotificationsFragment.TAG)
                .addToBackStack(NotificationsFragment.TAG)
                .commit();
    }

    /**
     * Returns true only on Android M or later when the permission is not granted, this app has
     * already asked for it (the prompted: key), and the system would no longer show a rationale; a
     * permission never asked for returns false even when denied.
     */
    @Override
    public final boolean isPermissionRefusedForGood(String permission) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean notGranted = true;
            if (this.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                notGranted = false;
            }

            if (notGranted) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                String key = "prompted:" + permission;

                boolean prompted = preferences.getBoolean(key, false);
                if (prompted) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        throw new RuntimeException("Pre-M runtime!");
                    }

                    result = !this.shouldShowRequestPermissionRationale(permission);
                }
            }
        }

        return result;
    }

    @Override
    public final void requestPermission(String permission, PermissionResultListener listener) {
        // Below M or when the permission is already held, the listener gets 42 without any prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean shouldProbe = true;
            if (this.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                shouldProbe = false;
            }

            if (shouldProbe) {
                // A permission refused for good gets 44 at once, with no prompt.
                if (this.isPermissionRefusedForGood(permission)) {
                    this.postPermissionResult(listener, 44);
                    return;
                }

                List listeners = this.pendingPermissionRequests.get(permission);
                // A prompt for this permission is already waiting, so the listener just joins its
                // list and hears the same answer.
                if (listeners != null) {
                    listeners.add(listener);
                    return;
                }

                ArrayList requestListeners = new ArrayList();
                requestListeners.add(listener);
                this.pendingPermissionRequests.put(permission, requestListeners);
                SharedPreferences.Editor preferenceEditor = PreferenceManager.getDefaultSharedPreferences(this)
                        .edit();
                String permissionKey = "prompted:" + permission;

                // The prompted flag is written before the request so a later isPermissionRefusedForGood
                // call can tell a first-time request from a permanent denial.
                preferenceEditor.putBoolean(permissionKey, true)
                        .apply();
                // The request code 42 is the only one onRequestPermissionsResult accepts; any
                // other code throws there.
                this.requestPermissions(new String[]{permission}, 42);
                return;
            }
        }

        this.postPermissionResult(listener, 42);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only single-permission answers and the empty-array case are handled; any other shape
        // throws.
        if (requestCode != 42) {
            throw new RuntimeException("Unexpected permission code: " + requestCode);
        } else if (permissions.length == 1 && grantResults.length == 1) {
            String permission = permissions[0];
            // A result reaching an activity recreated after a rotation finds no entry, and no
            // listener of this activity waits for it.
            List listeners = this.pendingPermissionRequests.get(permission);
            if (listeners == null) {
                return;
            }
            Iterator iterator = listeners.iterator();

            while (iterator.hasNext()) {
                PermissionResultListener listener = (PermissionResultListener) iterator.next();
                // After a denial, isPermissionRefusedForGood decides between 43 and 44, because the
                // rationale flag then shows whether the user chose not to be asked again.
                boolean shouldShowRationale = grantResults[0] != PackageManager.PERMISSION_GRANTED && !this.isPermissionRefusedForGood(permission);
                this.postPermissionResult(listener, grantResults[0] == PackageManager.PERMISSION_GRANTED ? 42 : (shouldShowRationale ? 43 : 44));
            }

            // The entry is removed after all listeners are answered, so a later request opens a
            // fresh prompt.
            this.pendingPermissionRequests.remove(permission);
        } else if (permissions.length == 0 && grantResults.length == 0) {
            // An interrupted prompt delivers empty arrays: every waiting listener gets a denial
            // that may be asked again, and no request is left pending.
            for (List<PermissionResultListener> listeners : this.pendingPermissionRequests.values()) {
                for (PermissionResultListener listener : listeners) {
                    this.postPermissionResult(listener, 43);
                }
            }
            this.pendingPermissionRequests.clear();
        } else {
            throw new RuntimeException("Unexpected permissions: " + Arrays.toString(permissions)
                    + " or grants: " + Arrays.toString(grantResults));
        }
    }

    public final void updateBadgeCount() {
        int count = NotificationStore.getInstance(this)
                .getUnreadCount();
        // The badge view lives in the menu's action view, so it is null until the menu is inflated
        // and nothing is updated then.
        TextView badge = (TextView) this.findViewById(ResourceIds.notificationBadge);
        if (badge != null) {
            if (count == 0) {
                // A zero count hides the badge.
                badge.setVisibility(View.GONE);
            } else {
                // A count of 3 shows the badge with the text "3".
                badge.setVisibility(View.VISIBLE);
                badge.setText(String.valueOf(count));
            }
        }

    }

    /**
     * Recomputes the header and back button from the fragment now in the container and the back
     * stack depth.
     */
    public final void refreshTitle() {
        AppFragment currentFragment = this.fragments.getSupportFragmentManager()
                .findFragmentById(ResourceIds.fragmentContainer);
        String headerText = this.title;
        // Falls back to the activity's title field when the current fragment is not a BaseFragment
        // or returns a null title.
        if (currentFragment != null && currentFragment instanceof BaseFragment) {
            BaseFragment newMainActivityFragment = (BaseFragment) currentFragment;
            String newTitle = newMainActivityFragment.getTitle();
            if (newTitle != null) {
                headerText = newTitle;
            }
        }

        this.titleView.setText(headerText);
        boolean hasBackStack = this.fragments.getSupportFragmentManager()
                .getBackStackEntryCount() > 0;
        // The back button shows only when there is an entry to pop; the starting fragment added in
        // onCreate is not on the back stack.
        this.actionButton.setVisibility(hasBackStack ? View.VISIBLE : View.GONE);
    }

    /**
     * Results are always posted, never called inline, so a listener runs after the current call
     * returns even when it was already on the main thread.
     */
    private final void postPermissionResult(PermissionResultListener listener, int resultCode) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new PermissionResultRunnable(this, listener, resultCode));
    }

    /**
     * Checks run in order and the first failing one logs its code: installed under three days ago
     * logs 6, below Jelly Bean MR1 logs 3, a non-zero eligibility status logs 5, a survey
     * requested under seven days ago logs 4; only passing them all returns true.
     */
    private final boolean canShowSurvey() {
        boolean canShow = false;
        long now = this.clock.currentTimeMillis();

        try {
            String packageName = this.getApplicationContext()
                    .getPackageName();
            PackageInfo packageInfo = this.getPackageManager()
                    .getPackageInfo(packageName, 0);
            long installTime = packageInfo.firstInstallTime;
            // Installed two days ago, 2 days is under 3, so no survey is offered.
            if (now - installTime < TimeUnit.DAYS.toMillis(3L)) {
                this.logHatsOfferResult(6);
                return canShow;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package info cannot be read, the method returns false without logging an
            // offer result.
            return canShow;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.logHatsOfferResult(3);
        } else if (this.surveyEligibility.getStatus() != 0) {
            this.logHatsOfferResult(5);
        } else {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // With no stored time the default 0 makes now - 0 far larger than seven days, so a
            // first survey is never held back by this check.
            long lastSurvey = prefs.getLong("last_survey_requested_epoch_millis", 0L);
            if (now - lastSurvey < TimeUnit.DAYS.toMillis(7L)) {
                this.logHatsOfferResult(4);
            } else {
                canShow = true;
            }
        }

        return canShow;
    }

    public final void logHatsOfferResult(int result) {
        this.analytics.recordValue("HaTSOfferResult", result);
    }

    public final void logHatsSurveyResult(int result) {
        this.analytics.recordValue("HaTSSurveyResult", result);
    }
}
