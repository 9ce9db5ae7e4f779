package unnamed;

import com.google.android.apps.geo.briim.gnobu.GnobuGcmListenerService;
import com.google.android.apps.geo.briim.gnobu.NewMainActivity;

/**
 * Routes each injectable screen or service to the handler built for it, so each visit method
 * forwards to exactly one sink.
 */
public final class ActionDispatcher implements RouteVisitor {
  private ValueSink gnobuServiceHandler;
  private ValueSink detailHandler;
  private ValueSink loginHandler;
  private ValueSink favoriteRemovalHandler;
  private ValueSink navigationHandler;
  private ValueSink pathFavoritesHandler;
  private ValueSink routeFavoritesHandler;
  private ValueSink mainActivityDispatcher;
  private ValueSink routeHandler;
  private ValueSink mapHandler;
  private ValueSink searchHandler;
  private ValueSink listHandler;

  private ValueSource pathRepository;
  private ValueSource routeRepository;
  private ValueSource mainActivityHandler;
  private ValueSource sessionHandler;
  private ValueSource clockHandler;
  private ValueSource cacheRepository;
  private ValueSource networkRepository;
  private ValueSource settingsRepository;

  /**
   * Order matters here: the repositories and handlers each sink takes must be assigned before that
   * sink is built, or it would receive null.
   */
  public ActionDispatcher(ComponentModule state) {
    pathRepository = new PathRepositoryFactory(state.provider);
    routeRepository = new RouteRepositoryFactory(state.provider);
    pathFavoritesHandler = new MainActivityMembersInjector(pathRepository, routeRepository);
    routeFavoritesHandler = new MenuFragmentMembersInjector(pathRepository);
    gnobuServiceHandler = new GcmListenerServiceMembersInjector(pathRepository, routeRepository);
    favoriteRemovalHandler = new RouteListFragmentMembersInjector(pathRepository, routeRepository);
    mainActivityHandler = new MainActivityHandlerFactory(state.provider);
    sessionHandler = new ClockFactory(state.provider);
    clockHandler = new ClockHandlerFactory(state.provider);
    // Takes five sources, so all five must already be set above.
    mainActivityDispatcher = new NewMainActivityMembersInjector(mainActivityHandler, sessionHandler, pathRepository, routeRepository, clockHandler);
    loginHandler = new NotificationHelperMembersInjector(sessionHandler);
    mapHandler = new NotificationsFragmentMembersInjector(pathRepository, routeRepository);
    routeHandler = new PathDetailsFragmentMembersInjector(pathRepository, sessionHandler);
    searchHandler = new NotificationStoreMembersInjector(sessionHandler);
    settingsRepository = new DirectionsRequesterFactory(state.provider);
    listHandler = new SearchDialogMembersInjector(routeRepository, settingsRepository, clockHandler);
    detailHandler = new FieldInjector(pathRepository, routeRepository);
    cacheRepository = new CacheRepositoryFactory(state.provider);
    networkRepository = new NetworkRepositoryFactory(state.provider);
    // Built last because it is the only sink that needs the cache and network repositories.
    navigationHandler = new ClientMembersInjector(pathRepository, sessionHandler, cacheRepository, routeRepository, networkRepository, clockHandler);
  }

  @Override
  public void visitFavoritesFragment(FavoritesFragment value) {
    pathFavoritesHandler.accept(value);
  }

  @Override
  public void visitBaseFragment(BaseMenuFragment value) {
    routeFavoritesHandler.accept(value);
  }

  @Override
  public void visitGcmListenerService(GnobuGcmListenerService value) {
    gnobuServiceHandler.accept(value);
  }

  @Override
  public void visitRouteListFragment(RouteListFragment value) {
    favoriteRemovalHandler.accept(value);
  }

  @Override
  public void visitMainActivity(NewMainActivity value) {
    mainActivityDispatcher.accept(value);
  }

  @Override
  public void visitNotificationHelper(NotificationHelper value) {
    loginHandler.accept(value);
  }

  @Override
  public void visitNotificationsFragment(NotificationsFragment value) {
    mapHandler.accept(value);
  }

  @Override
  public void visitPathDetailsFragment(PathDetailsFragment value) {
    routeHandler.accept(value);
  }

  @Override
  public void visitNotificationStore(NotificationStore value) {
    searchHandler.accept(value);
  }

  @Override
  public void visitSearchDialog(SearchDialog value) {
    listHandler.accept(value);
  }

  @Override
  public void visitInjectionTarget(RouteMapFragment value) {
    detailHandler.accept(value);
  }

  @Override
  public void visitPathSearchFragment(PathSearchFragment value) {
    navigationHandler.accept(value);
  }
}
