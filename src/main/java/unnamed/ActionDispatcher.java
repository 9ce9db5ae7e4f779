/*
 * Routes each kind of app component to the injector built for it. The constructor turns the
 * module's provider into value sources, then builds twelve sinks, each fed some of those sources,
 * and every visit method hands its argument to exactly one sink. For example,
 * FavoritesFragment.onCreate passes itself to visitFavoritesFragment, which reaches
 * favoritesHandler, built from fixitChecker and umaLogger. All fields are set at construction, and
 * the visit methods only read them.
 */
package unnamed;

import com.google.android.apps.geo.briim.gnobu.GnobuGcmListenerService;
import com.google.android.apps.geo.briim.gnobu.NewMainActivity;

public final class ActionDispatcher implements RouteVisitor {
  /**
   * Each sink receives components of one type only; the visit methods below fix which sink gets
   * which type.
   */
  private ValueSink gnobuServiceHandler;
  private ValueSink routeMapHandler;
  private ValueSink notificationHelperHandler;
  private ValueSink routeListHandler;
  private ValueSink pathSearchHandler;
  private ValueSink favoritesHandler;
  private ValueSink menuFragmentHandler;
  private ValueSink mainActivityDispatcher;
  private ValueSink pathDetailsHandler;
  private ValueSink notificationsHandler;
  private ValueSink notificationStoreHandler;
  private ValueSink searchDialogHandler;

  /**
   * Each source is created once, and the same object is passed to several sinks; fixitChecker, for
   * one, goes to nine of them.
   */
  private ValueSource fixitChecker;
  private ValueSource umaLogger;
  private ValueSource title;
  private ValueSource clock;
  private ValueSource loggerConfig;
  private ValueSource executor;
  private ValueSource directionsClient;
  private ValueSource directionsRequester;

  /**
   * Each source is assigned before the first sink that takes it, so no sink constructor receives a
   * field that is still null. Every factory is built from state.provider, which ComponentModule
   * leaves for the caller to set.
   */
  public ActionDispatcher(ComponentModule state) {
    fixitChecker = new FixitCheckerFactory(state.provider);
    umaLogger = new UmaLoggerFactory(state.provider);
    favoritesHandler = new FavoritesFragmentMembersInjector(fixitChecker, umaLogger);
    menuFragmentHandler = new MenuFragmentMembersInjector(fixitChecker);
    gnobuServiceHandler = new GcmListenerServiceMembersInjector(fixitChecker, umaLogger);
    routeListHandler = new RouteListFragmentMembersInjector(fixitChecker, umaLogger);
    title = new TitleFactory(state.provider);
    clock = new ClockFactory(state.provider);
    loggerConfig = new LoggerConfigFactory(state.provider);
    mainActivityDispatcher = new NewMainActivityMembersInjector(title, clock, fixitChecker, umaLogger, loggerConfig);
    notificationHelperHandler = new NotificationHelperMembersInjector(clock);
    notificationsHandler = new NotificationsFragmentMembersInjector(fixitChecker, umaLogger);
    pathDetailsHandler = new PathDetailsFragmentMembersInjector(fixitChecker, clock);
    notificationStoreHandler = new NotificationStoreMembersInjector(clock);
    directionsRequester = new DirectionsRequesterFactory(state.provider);
    // searchDialogHandler is the only sink that takes directionsRequester, which is created on the
    // line before.
    searchDialogHandler = new SearchDialogMembersInjector(umaLogger, directionsRequester, loggerConfig);
    routeMapHandler = new FieldInjector(fixitChecker, umaLogger);
    executor = new ExecutorFactory(state.provider);
    directionsClient = new DirectionsClientFactory(state.provider);
    // Built last because it is the only sink that needs the executor and the directions client.
    pathSearchHandler = new PathSearchFragmentMembersInjector(fixitChecker, clock, executor, umaLogger, directionsClient, loggerConfig);
  }

  /**
   * The visit methods only forward: none checks for null or catches anything, so any failure comes
   * from the sink.
   */
  @Override
  public void visitFavoritesFragment(FavoritesFragment value) {
    favoritesHandler.accept(value);
  }

  @Override
  public void visitBaseMenuFragment(BaseMenuFragment value) {
    menuFragmentHandler.accept(value);
  }

  @Override
  public void visitGcmListenerService(GnobuGcmListenerService value) {
    gnobuServiceHandler.accept(value);
  }

  @Override
  public void visitRouteListFragment(RouteListFragment value) {
    routeListHandler.accept(value);
  }

  @Override
  public void visitMainActivity(NewMainActivity value) {
    mainActivityDispatcher.accept(value);
  }

  @Override
  public void visitNotificationHelper(NotificationHelper value) {
    notificationHelperHandler.accept(value);
  }

  @Override
  public void visitNotificationsFragment(NotificationsFragment value) {
    notificationsHandler.accept(value);
  }

  @Override
  public void visitPathDetailsFragment(PathDetailsFragment value) {
    pathDetailsHandler.accept(value);
  }

  @Override
  public void visitNotificationStore(NotificationStore value) {
    notificationStoreHandler.accept(value);
  }

  @Override
  public void visitSearchDialog(SearchDialog value) {
    searchDialogHandler.accept(value);
  }

  @Override
  public void visitRouteMapFragment(RouteMapFragment value) {
    routeMapHandler.accept(value);
  }

  @Override
  public void visitPathSearchFragment(PathSearchFragment value) {
    pathSearchHandler.accept(value);
  }
}
