package unnamed;

/**
 * A line's two directions, as a trip's direction field and the timetable's mode hold them.
 */
final class RouteDirection {
  /**
   * These values match a trip record's direction field, which is 0 or 1.
   */
  static final Integer FORWARD = 0;
  static final Integer REVERSE = 1;

  private RouteDirection() {
  }
}
