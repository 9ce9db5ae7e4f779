package unnamed;

/**
 * Maps a stop id to a named point using the stop's nameIndex as the label index.
 */
final class StopLabelMapper implements Mapper {
  private Stop[] stops;
  private String[] names;

  StopLabelMapper(Stop[] stops, String[] names) {
    this.stops = stops;
    this.names = names;
  }

  @Override
  public final Object apply(Object obj) {
    Integer stopId = (Integer) obj;
    Stop stop = stops[stopId.intValue()];
    return Point.create(names[stop.nameIndex], stop.latE6, stop.lngE6);
  }
}
