/*
 * Collects leg fields and produces a LegValue. Points and departure times each live either as a
 * finished list or as a list builder, switched lazily on first add. Only the type is required; the
 * route description may stay null.
 */
package unnamed;

import java.util.Collection;

public class LegBuilder {
    /**
     * For each list, only one of the list and its builder is non-null once a builder exists; build
     * reads whichever is set.
     */
    ImmutableList<Point> pointsOnRoute;
    Integer type;
    ImmutableListBuilder<Point> pointsOnRouteBuilder;
    RouteDescriptionWithHeadsign routeDescriptionWithHeadsign;
    ImmutableList<Timestamp> departureTimes;
    ImmutableListBuilder<Timestamp> departureTimesBuilder;

    public LegBuilder() {
    }

    LegBuilder(final byte marker) {
        this();
        // Both lists start empty here, so a leg built without adding points or times gets empty
        // lists.
        this.pointsOnRoute = ImmutableLists.EMPTY;
        this.departureTimes = ImmutableLists.EMPTY;
    }

    /**
     * Points are appended in argument order, and that order becomes the route order read by
     * getFirstPoint and getLastPoint.
     */
    public final LegBuilder addPoints(final Point... values) {
        for (final Point value : values) {
            this.getPointsOnRouteBuilder().add(value);
        }
        return this;
    }

    public final LegBuilder addAllPoints(final Collection<Point> values) {
        this.getPointsOnRouteBuilder().addAll(values);
        return this;
    }

    public final LegBuilder addDepartureTimes(final Timestamp... values) {
        for (final Timestamp value : values) {
            this.getDepartureTimesBuilder().add(value);
        }
        return this;
    }

    public LegBuilder setType(final int value) {
        this.type = value;
        return this;
    }

    public LegBuilder setRouteDescriptionWithHeadsign(final RouteDescriptionWithHeadsign value) {
        this.routeDescriptionWithHeadsign = value;
        return this;
    }

    public JourneyLeg build() {
        final ImmutableList<Point> pointsOnRoute;
        if (this.pointsOnRouteBuilder != null) {
            pointsOnRoute = this.pointsOnRouteBuilder.build();
        }
        else {
            pointsOnRoute = this.pointsOnRoute;
        }
        final ImmutableList<Timestamp> departureTimes;
        if (this.departureTimesBuilder != null) {
            departureTimes = this.departureTimesBuilder.build();
        }
        else {
            departureTimes = this.departureTimes;
        }
        // Type is the only required property; an empty point list or a null route passes this
        // check.
        String missing = "";
        if (this.type == null) {
            missing += " type";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // The route description may be null here, for example for walking legs, and LegValue
        // stores it as is.
        return new LegValue(this.type, pointsOnRoute, this.routeDescriptionWithHeadsign, departureTimes);
    }

    /**
     * The current list is copied into a new builder and then nulled, so later adds and build see a
     * single source.
     */
    public ImmutableListBuilder<Point> getPointsOnRouteBuilder() {
        if (this.pointsOnRouteBuilder == null) {
            this.pointsOnRouteBuilder = new ImmutableListBuilder<Point>();
            this.pointsOnRouteBuilder.addAll(this.pointsOnRoute);
            this.pointsOnRoute = null;
        }
        return this.pointsOnRouteBuilder;
    }

    public ImmutableListBuilder<Timestamp> getDepartureTimesBuilder() {
        if (this.departureTimesBuilder == null) {
            this.departureTimesBuilder = new ImmutableListBuilder<Timestamp>();
            this.departureTimesBuilder.addAll(this.departureTimes);
            this.departureTimes = null;
        }
        return this.departureTimesBuilder;
    }
}
