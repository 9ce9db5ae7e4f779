// Stand-in for Play Services' clearcut logger settings, which the app reads and does not use.
package unnamed;

public final class EventSettings {
}
