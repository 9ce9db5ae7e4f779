/*
 * Carries the AppModule from which ActionDispatcher builds every factory.
 */
package unnamed;

public final class ComponentModule {
  public AppModule provider;
}
