package unnamed;

/**
 * All four fields are boxed, so a field that was never set can be told apart from one set to zero.
 */
public class RouteDescriptionBuilder {
    Integer type;
    String name;
    Integer color;
    Integer textColor;

    public RouteDescriptionBuilder() {
    }

    public RouteDescriptionBuilder setType(final int value) {
        this.type = value;
        return (RouteDescriptionBuilder)this;
    }

    public RouteDescriptionBuilder setName(final String value) {
        this.name = value;
        return (RouteDescriptionBuilder)this;
    }

    public RouteDescriptionBuilder setColor(final int value) {
        this.color = value;
        return (RouteDescriptionBuilder)this;
    }

    public RouteDescriptionBuilder setTextColor(final int value) {
        this.textColor = value;
        return (RouteDescriptionBuilder)this;
    }

    /**
     * Names every unset field in one message, for example " name color" when only type and
     * textColor were set.
     */
    public RouteDescription build() {
        String concat = "";
        if (this.type == null) {
            final String value = String.valueOf(concat);
            concat = value.concat(" type");
        }
        if (this.name == null) {
            final String value2 = String.valueOf(concat);
            concat = value2.concat(" name");
        }
        if (this.color == null) {
            final String value3 = String.valueOf(concat);
            concat = value3.concat(" color");
        }
        if (this.textColor == null) {
            final String value4 = String.valueOf(concat);
            concat = value4.concat(" textColor");
        }
        if (!concat.isEmpty()) {
            final String value5 = String.valueOf(concat);
            throw new IllegalStateException((value5.length() != 0) ? "Missing required properties:".concat(value5) : new String("Missing required properties:"));
        }
        // Unboxing is only reached once all four fields are known to be set.
        return new RouteDescriptionValue(this.type, this.name, this.color, this.textColor);
    }

    RouteDescriptionBuilder(final byte marker) {
        this();
    }
}
