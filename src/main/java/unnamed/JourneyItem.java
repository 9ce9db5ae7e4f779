/*
 * Turns either an offline RoutePlan or an online Journey into one list row. Exactly one of
 * pathRoute and onlineRoute is non-null, and each constructor also fills the first departure time,
 * a duration and one route description per leg.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

// Data carrier for the route list; holds either an offline route plan or an online journey.
final class JourneyItem {
	final RoutePlan pathRoute;
	final Journey onlineRoute;
	final Timestamp firstTransport;
	final int duration;
	final List legs = new LinkedList();
	
	public JourneyItem(RoutePlan route) {
		this.pathRoute = route;
		this.onlineRoute = null;
		
		firstTransport = RouteFormatter.toTime(route.firstTimes[0]);
		duration = RouteFormatter.getJourneyDuration(route);
		
		for (Iterator iterator = route.route.segments.iterator(); iterator.hasNext();) {
			legs.add(RouteFormatter.buildRouteDescription((RenderStyle) iterator.next()));
		}
	}
	
	public JourneyItem(Journey journey) {
		this.onlineRoute = journey;
		this.pathRoute = null;
		Timestamp temp = null;
		
		// Takes the first departure of the first leg that lists any departures; if no leg has one,
		// firstTransport stays null.
		for (Iterator i = onlineRoute.getLegs().iterator(); i.hasNext();) {
			JourneyLeg leg = (JourneyLeg) i.next();
			if (leg.getDepartureTimes().size() > 0) {
				temp = (Timestamp) leg.getDepartureTimes().get(0);
				break;
			}
		}
		firstTransport = temp;
		// For online journeys the duration is the estimated duration in seconds; offline plans get
		// theirs from RouteFormatter instead.
		duration = onlineRoute.getEstimatedDurationSeconds();
		
		for (Iterator i = onlineRoute.getLegs().iterator(); i.hasNext();) {
			JourneyLeg leg = (JourneyLeg) i.next();
			// Only legs of type 1 add a route description, so online rows list fewer legs than the
			// journey has whenever other leg types appear.
			if (leg.getType() == 1) {
				legs.add(leg.getRouteDescriptionWithHeadsign().getRoute());
			}
		}
	}
}
