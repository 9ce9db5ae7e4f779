/*
 * Fills a PathSearchFragment's six dependency fields from the providers given to the constructor,
 * casting each provided object to the field's type. injectMembers rejects null with
 * NullPointerException. It calls get on every provider on each call, so whether instances are
 * shared depends on the providers.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class PathSearchFragmentMembersInjector implements MembersInjector {
  private final Provider controllerProvider;
  private final Provider clockProvider;
  private final Provider executorProvider;
  private final Provider loggerProvider;
  private final Provider routerProvider;
  private final Provider configProvider;

  @Override
  public final void injectMembers(Object instance) {
    PathSearchFragment fragment = (PathSearchFragment) instance;
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A provider that returns the wrong type fails with ClassCastException, leaving the fields
    // assigned before it already set.
    fragment.controller = (FixitChecker) this.controllerProvider.get();
    fragment.clock = (Clock) this.clockProvider.get();
    fragment.executor = (Executor) this.executorProvider.get();
    fragment.analytics = (UmaLogger) this.loggerProvider.get();
    fragment.router = (RouteSource) this.routerProvider.get();
    fragment.searchMode = (LoggerConfig) this.configProvider.get();
  }

  public PathSearchFragmentMembersInjector(Provider controllerProvider, Provider clockProvider, Provider executorProvider,
      Provider loggerProvider, Provider routerProvider, Provider configProvider) {
    this.controllerProvider = controllerProvider;
    this.clockProvider = clockProvider;
    this.executorProvider = executorProvider;
    this.loggerProvider = loggerProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
  }
}
