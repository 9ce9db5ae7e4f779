/*
 * Immutable journey holding the four values JourneyBuilder collected. Equality and hashing cover
 * all four fields, so any Journey with matching getter values counts as equal.
 */
package unnamed;

/*package*/
final class JourneyValue extends Journey {

    /**
     * Origin and destination are rejected with a NullPointerException when null. The duration
     * arrives as an int, unboxed from the builder's Integer after its null check. Legs are stored
     * as passed.
     */
    JourneyValue(Point origin, Point destination, int estimatedDurationSeconds, ImmutableList<JourneyLeg> legs) {
        if (origin == null) {
            throw new NullPointerException("Null origin");
        }
        this.origin = origin;
        if (destination == null) {
            throw new NullPointerException("Null destination");
        }
        this.destination = destination;
        this.estimatedDurationSeconds = estimatedDurationSeconds;
        this.legs = legs;
    }

    @Override
    public final Point getOrigin() {
        return origin;
    }

    @Override
    public final Point getDestination() {
        return destination;
    }

    @Override
    public final int getEstimatedDurationSeconds() {
        return estimatedDurationSeconds;
    }

    @Override
    public final ImmutableList<JourneyLeg> getLegs() {
        return legs;
    }

    @Override
    public final String toString() {
        return "Journey{origin=" + origin + ", destination=" + destination
                + ", estimatedDurationSeconds=" + estimatedDurationSeconds + ", legs=" + legs + "}";

    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        Journey other;
        if (obj == this) {
            equals = true;
        } else
            if (obj instanceof Journey) {
                other = (Journey)obj;
                // Any Journey subclass can compare equal; all of origin, destination, duration and
                // legs must match, read through the other's getters.
                equals = (!origin.equals(other.getOrigin())||!destination.equals(other.getDestination())||estimatedDurationSeconds!=other.getEstimatedDurationSeconds()||!legs.equals(other.getLegs()))?false:true;
            }
             else {
                equals = false;
            }
        return equals;
    }

    @Override
    public final int hashCode() {
        // Starts from the origin's hash xor 1000003, then for each following field multiplies by
        // 1000003, with int overflow wrapping, and xors in that field. It uses the same four
        // fields as equals, so equal journeys hash alike.
        return (((((origin.hashCode() ^ 1000003) * 1000003) ^ destination.hashCode()) * 1000003) ^ estimatedDurationSeconds) * 1000003 ^ legs.hashCode();
    }

    private final Point origin;

    private final Point destination;

    private final int estimatedDurationSeconds;

    private final ImmutableList<JourneyLeg> legs;
}
