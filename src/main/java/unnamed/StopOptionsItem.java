/*
 * Presents one route's stops in a chosen direction. The constructor resolves the forward and
 * reverse stop patterns for a pair index and decides whether the direction may be toggled.
 * getRouteData turns the current direction's stops into route and stop pairs. It adds one offset
 * row for each matching trip start and marks the first and last stops as the ones to emphasise.
 * Favourite state lives in RouteFavoriteStore, keyed by the route's style, and each change is
 * logged.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.geo.briim.gnobu.RouteTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class StopOptionsItem extends RoutePresenter {
  private final Context context;
  private final RenderStyle route;
  private final UmaLogger analytics;
  
  private int mode;
  private int[] forwardStops;
  private int[] reverseStops;
  private boolean canToggle;

  StopOptionsItem(Context context, RenderStyle route, int pair, int mode, UmaLogger analytics) {
    this.context = context;
    this.route = route;
    this.mode = mode;
    this.analytics = analytics;
    
    // packPair combines the pair with direction 0 or 1 to index the route's pattern references.
    int forwardIndex = ModeNames.packPair(pair, 0);
    int reverseIndex = ModeNames.packPair(pair, 1);

    this.forwardStops = AppGlobals.getPatterns()[route.pointValues[forwardIndex]].values;
    
    int reversePattern;
    // A reverse index past the end of pointValues falls back to the stops of pattern 0.
    if (reverseIndex >= route.pointValues.length) {
      reversePattern = 0;
    } else {
      reversePattern = route.pointValues[reverseIndex];
    }
    this.reverseStops = AppGlobals.getPatterns()[reversePattern].values;
    
    // Toggling is allowed when the pair's top-headsigns result has a positive second value; the
    // checks below can still turn it off.
    this.canToggle = ((Integer) RouteFormatter.getTopHeadsigns(route, pair).second).intValue() > 0;
    // When only one direction has stops, show it and stop toggling.
    if (this.forwardStops.length == 0 && this.reverseStops.length > 0) {
      this.mode = RouteDirection.REVERSE;
      this.canToggle = false;
    } else if (this.reverseStops.length == 0) {
      this.mode = RouteDirection.FORWARD;
      this.canToggle = false;
    }
  }

  @Override
  public final boolean hasDirectionButton() {
    return true;
  }

  @Override
  public final void bindRouteText(RouteTextView view) {
    CharSequence routeName = RouteFormatter.getRouteName(route);
    // Names of up to 11 characters show the segment with the current direction; longer names pass
    // -1 instead.
    if (routeName.length() <= 11) {
      view.setRouteSegment(route, this.mode);
    } else {
      view.setRouteSegment(route, -1);
    }
  }

  @Override
  public final RouteData getRouteData() {
    int[] stopList = null;
    if (this.mode == RouteDirection.REVERSE.intValue()) {
      stopList = this.reverseStops;
    } else {
      stopList = this.forwardStops;
    }

    List<IntPair> stops = new ArrayList<IntPair>(stopList.length);
    for(int stopIndex : stopList)  {
      stops.add(new IntPair(route.style, stopIndex));
    }
    
    ArrayList<int[]> patterns = new ArrayList<int[]>();
    
    int[] tripPatterns = AppGlobals.getRoutes()[route.style].pointIndices;
    for (int tripPatternIndex : tripPatterns) {
    	RouteRecord tripPatternAndHeadsign = AppGlobals.getTrips()[tripPatternIndex];
    	// Only trips whose direction equals the current mode add offset rows.
    	if (tripPatternAndHeadsign.direction == this.mode) {
    	  collectStops(patterns, tripPatternAndHeadsign, stopList);
    	}
    }
    
    Set<Integer> interestingStops = new HashSet<Integer>();
    // stopList must be non-empty or this throws IndexOutOfBoundsException; a one-stop list yields
    // a single emphasised stop, because the set removes the duplicate.
    interestingStops.add(stopList[0]);
    interestingStops.add(stopList[stopList.length - 1]);
    
    return new RouteData(stops, patterns, interestingStops);
  }

  @Override
  public final boolean canToggleDirection() {
    return this.canToggle;
  }

  @Override
  public final void toggleDirection() {
    // Flips direction only when toggling is allowed.
    if (this.canToggle) {
      // Any mode other than FORWARD becomes FORWARD, so repeated toggles alternate between the two
      // directions.
      if (this.mode == RouteDirection.FORWARD.intValue()) {
        this.mode = RouteDirection.REVERSE;
      } else {
        this.mode = RouteDirection.FORWARD;
      }
    }
  }

  @Override
  public final boolean canBeFavorite() {
    return true;
  }

  @Override
  public final boolean isFavorite() {
    return RouteFavoriteStore.getInstance(context).containsFavorite(
        FavoriteItem.ofType(route.style));
  }

  @Override
  public final void setFavorite(boolean isFavorite) {
    // Logs value 2 under the add or remove metric, updates the store, then reports the new state
    // through AppGlobals.
    RouteFavoriteStore favoriteStore = RouteFavoriteStore.getInstance(context);
    FavoriteItem favorite = FavoriteItem.ofType(route.style);
    if (isFavorite) {
      analytics.recordValue(
          "FavoritesAdded", 2);
      favoriteStore.addFavorite(favorite);
    } else {
      analytics.recordValue(
          "FavoritesRemoved", 2);
      favoriteStore.removeFavorite(favorite);
    }
    AppGlobals.setFavoriteState(context, isFavorite, favorite);
  }

  @Override
  public final boolean isCompact() {
    return false;
  }
  
  /**
   * A trip without repeats adds one row from its start time. Otherwise each repeat block adds one
   * row per start, from left up to but not including top, in steps of right, which must be
   * positive for the loop to end. Example: left 100, top 130, right 10 give starts 100, 110 and
   * 120.
   */
  private static void collectStops(List<int[]> patterns, RouteRecord tripPatternAndHeadsign, int[] stopList) {
	int[] departureOffsetsStopIndices = AppGlobals.getPatterns()[tripPatternAndHeadsign.stopsIndex].values;
	int[] departureOffsets = AppGlobals.getPatterns()[tripPatternAndHeadsign.timesIndex].values;
	int[] durations = AppGlobals.getPatterns()[tripPatternAndHeadsign.offsetsIndex].values;

	if (tripPatternAndHeadsign.repeats.length == 0) {
	  int[] localResults = computeOffsets(
		  stopList, departureOffsetsStopIndices,
		  departureOffsets, durations,
		  tripPatternAndHeadsign.startTime);
	  patterns.add(localResults);
	} else {
	  for (Position timetableBlock : tripPatternAndHeadsign.repeats) {
		for (int i = timetableBlock.left; i < timetableBlock.top; i += timetableBlock.right) {
		  int[] localResults = computeOffsets(
			  stopList, departureOffsetsStopIndices,
			  departureOffsets, durations, i);
		  patterns.add(localResults);
		}
	  }
	}
  }
}
