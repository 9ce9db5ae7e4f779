/*
 * Collects journey fields and produces a JourneyValue. Legs live either as a finished list or,
 * once anything is added, in a list builder; origin, destination and duration must all be set
 * before build.
 */
package unnamed;

import java.util.Collection;

public class JourneyBuilder {
    ImmutableList<JourneyLeg> legs;
    ImmutableListBuilder<JourneyLeg> legsBuilder;
    Point origin;
    Point destination;
    Integer estimatedDurationSeconds;

    public JourneyBuilder() {
    }

    JourneyBuilder(final byte marker) {
        this();
        // The package constructor starts legs as the empty list, so a journey with no added legs
        // still gets a list.
        this.legs = ImmutableLists.EMPTY;
    }

    public final JourneyBuilder addAllLegs(final Collection<JourneyLeg> values) {
        this.getLegsBuilder().addAll(values);
        return this;
    }

    public JourneyBuilder setOrigin(final Point value) {
        this.origin = value;
        return this;
    }

    public JourneyBuilder setDestination(final Point value) {
        this.destination = value;
        return this;
    }

    public JourneyBuilder setEstimatedDurationSeconds(final int value) {
        this.estimatedDurationSeconds = value;
        return this;
    }

    /**
     * Switches lazily from the finished list to a builder: the current legs are copied in, then
     * legs is nulled, so only one of the two holds the data.
     */
    public ImmutableListBuilder<JourneyLeg> getLegsBuilder() {
        if (this.legsBuilder == null) {
            this.legsBuilder = new ImmutableListBuilder<JourneyLeg>();
            this.legsBuilder.addAll(this.legs);
            this.legs = null;
        }
        return this.legsBuilder;
    }

    public Journey build() {
        ImmutableList<JourneyLeg> legs;
        // Whichever of the two states is active supplies the legs; legs are optional and are not
        // checked below.
        if (this.legsBuilder != null) {
            legs = this.legsBuilder.build();
        }
        else {
            legs = this.legs;
        }
        // Each unset required field appends its name. For example, with only the destination set,
        // the message reads "Missing required properties: origin estimatedDurationSeconds".
        String missing = "";
        if (this.origin == null) {
            missing += " origin";
        }
        if (this.destination == null) {
            missing += " destination";
        }
        if (this.estimatedDurationSeconds == null) {
            missing += " estimatedDurationSeconds";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new JourneyValue(origin, destination, estimatedDurationSeconds, legs);
    }
}
