/*
 * Immutable route description with a type, a name, and two colour ints. Equality and hashing use
 * all four values.
 */
package unnamed;

/*package*/
final class RouteDescriptionValue extends RouteDescription {

    RouteDescriptionValue(int type, String name, int color, int textColor) {
        this.type = type;
        // The name must be non-null because equals and hashCode dereference it.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.color = color;
        this.textColor = textColor;
    }

    @Override
    public final int getType() {
        return type;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final int getColor() {
        return color;
    }

    @Override
    public final int getTextColor() {
        return textColor;
    }

    @Override
    public final String toString() {
        return "RouteDescription{type=" + type + ", name=" + name + ", color=" + color + ", textColor=" + textColor + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag = true;
        if (obj != this)
            if (obj instanceof RouteDescription) {
                RouteDescription routeDescription = (RouteDescription) obj;
                // Any RouteDescription can compare equal when all four getters match.
                if (type != routeDescription.getType() || !name.equals(routeDescription.getName()) || color != routeDescription.getColor() || textColor != routeDescription.getTextColor())
                    flag = false;
            } else {
                flag = false;
            }
        return flag;
    }

    @Override
    public final int hashCode() {
        // This is the same 1000003 multiply-and-xor fold, applied in field order type, name,
        // color, textColor.
        return ((((((type ^ 1000003) * 1000003) ^ name.hashCode()) * 1000003) ^ color) * 1000003) ^ textColor;
    }

    private final int type;
    private final String name;
    private final int color;
    private final int textColor;
}
