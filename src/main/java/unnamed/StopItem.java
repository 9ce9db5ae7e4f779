/*
 * Row data for StopListAdapter: stopType chooses the row style, and the legs before and after the
 * stop colour the connecting line.
 */
package unnamed;

final class StopItem {
  String name;
  int stopType;
  Leg rightLeg;
  Leg leftLeg;
  String subtitle;
}
