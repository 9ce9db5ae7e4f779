/*
 * Maps each Integer sample id to an IntPair pairing the held segment's style value with that id.
 */
package unnamed;

final class PointMapper implements Mapper {
    private RenderStyle stop;

    PointMapper(RouteDataSource source, RenderStyle segment) {
        this.stop = segment;
    }

    @Override
    public final Object apply(Object input) {
        Integer sampleId = (Integer)input;
        return new IntPair(this.stop.style, sampleId);
    }
}
