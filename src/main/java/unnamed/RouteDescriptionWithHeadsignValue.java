/*
 * Immutable pairing of a required route description with an optional headsign string. Equality and
 * hashing treat a null headsign as a real value.
 */
package unnamed;

/*package*/
final class RouteDescriptionWithHeadsignValue extends RouteDescriptionWithHeadsign {

    RouteDescriptionWithHeadsignValue(RouteDescription route, String headsign) {
        if (route == null) {
            throw new NullPointerException("Null route");
        }
        this.route = route;
        // The headsign is stored even when null; only the route is required.
        this.headsign = headsign;
    }

    @Override
    public final RouteDescription getRoute() {
        return route;
    }

    @Override
    public final String getHeadsign() {
        return headsign;
    }

    @Override
    public final String toString() {
        return "RouteDescriptionWithHeadsign{route=" + route + ", headsign=" + headsign + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag = true;
        if (obj != this)
            if (obj instanceof RouteDescriptionWithHeadsign) {
                RouteDescriptionWithHeadsign routeDescriptionWithHeadsign = (RouteDescriptionWithHeadsign) obj;
                // The routes must be equal, and the headsigns must be both null or equal strings.
                if (!route.equals(routeDescriptionWithHeadsign.getRoute()) || (headsign == null ? routeDescriptionWithHeadsign.getHeadsign() != null : !headsign.equals(routeDescriptionWithHeadsign.getHeadsign())))
                    flag = false;
            } else {
                flag = false;
            }
        return flag;
    }

    @Override
    public final int hashCode() {
        // The route hash is xored with 1000003 and multiplied by 1000003, then xored with the
        // headsign hash, with null counting as 0.
        return (1000003 * (route.hashCode() ^ 1000003)) ^ (headsign == null ? 0 : headsign.hashCode());
    }

    private final RouteDescription route;
    private final String headsign;
}
