/*
 * Collects the four route description fields and produces a RouteDescriptionValue. Every field is
 * boxed so that "unset" can be told apart from zero, and build requires all four.
 */
package unnamed;

public class RouteDescriptionBuilder {
    Integer type;
    String name;
    Integer color;
    Integer textColor;

    public RouteDescriptionBuilder() {
    }

    public RouteDescriptionBuilder setType(final int value) {
        this.type = value;
        return this;
    }

    public RouteDescriptionBuilder setName(final String value) {
        this.name = value;
        return this;
    }

    public RouteDescriptionBuilder setColor(final int value) {
        this.color = value;
        return this;
    }

    public RouteDescriptionBuilder setTextColor(final int value) {
        this.textColor = value;
        return this;
    }

    public RouteDescription build() {
        // Each unset field appends its name. For example, with only type and name set, the message
        // reads "Missing required properties: color textColor".
        String missing = "";
        if (this.type == null) {
            missing += " type";
        }
        if (this.name == null) {
            missing += " name";
        }
        if (this.color == null) {
            missing += " color";
        }
        if (this.textColor == null) {
            missing += " textColor";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new RouteDescriptionValue(this.type, this.name, this.color, this.textColor);
    }

    /**
     * This behaves exactly like the public constructor; no field gets a default.
     */
    RouteDescriptionBuilder(final byte marker) {
        this();
    }
}
