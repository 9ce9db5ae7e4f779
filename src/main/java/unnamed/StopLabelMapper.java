package unnamed;

/**
 * Maps a stop id to a named point using the sensor's count as the label index.
 */
final class StopLabelMapper implements Mapper {
  private Sensor[] stops;
  private String[] names;

  StopLabelMapper(Sensor[] sensors, String[] names) {
    this.stops = sensors;
    this.names = names;
  }

  @Override
  public final Object apply(Object obj) {
    Integer integer = (Integer) obj;
    Sensor sensor = stops[integer.intValue()];
    return Point.create(names[sensor.count], sensor.minValue, sensor.maxValue);
  }
}
