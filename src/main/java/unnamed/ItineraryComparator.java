/*
 * Orders route plans so that those whose segments all have mode 1 come first, and orders each
 * group by shorter journey duration.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

final class ItineraryComparator implements Comparator {
    ItineraryComparator() {
    }

    public final int compare(Object obj, Object obj2) {
        RoutePlan first = (RoutePlan) obj;
        RoutePlan second = (RoutePlan) obj2;
        boolean walkOnly1 = isWalkOnly(first.route.segments);
        boolean walkOnly2 = isWalkOnly(second.route.segments);
        // Plans equal on both keys compare as 0, which a TreeSet treats as duplicates.
        return walkOnly1 == walkOnly2 ? RouteFormatter.getJourneyDuration(first) - RouteFormatter.getJourneyDuration(second) : walkOnly1 ? -1 : 1;
    }

    /**
     * An empty segment list counts as mode-1-only.
     */
    private static boolean isWalkOnly(ArrayList segments) {
        Iterator it = segments.iterator();
        while (it.hasNext()) {
            if (((RenderStyle) it.next()).mode != 1) {
                return false;
            }
        }
        return true;
    }

}
