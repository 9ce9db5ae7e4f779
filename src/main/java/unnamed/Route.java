/*
 * Holds a path as a stop list plus parallel per-segment lists: segment i runs from stop i to stop
 * i + 1, with times at entry i of startTimes and endTimes. It renders names from AppResources.
 * writeToParcel stores stop indexes, segment styles and both time lists, which RouteCreator reads
 * back in the same order. equals and hashCode cover all four lists.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A route that starts at one stop and ends at another stop.
 */
public class Route implements Parcelable {
	public final ArrayList stops = new ArrayList(4);
	public final ArrayList segments = new ArrayList(3);
	public final ArrayList startTimes = new ArrayList(3);
	public final ArrayList endTimes = new ArrayList(3);

	@Override
	public String toString() {
		// Needs stops to hold at least one more entry than segments, and both time lists at least
		// one entry per segment, or get throws.
		final String[] stopNames = AppResources.getStrings();
		final StringBuilder string = new StringBuilder();
		string.append(stopNames[((Stop)stops.get(0)).nameIndex]);
		for (int i = 0; i < segments.size(); ++i) {
			final RenderStyle segment = (RenderStyle) segments.get(i);
			final int last = ((Integer)endTimes.get(i)).intValue();
			final int first = ((Integer)startTimes.get(i)).intValue();
			string.append(" -> ").append(ModeNames.getName(segment.mode));
			string.append(' ').append(RouteFormatter.getRouteName(segment));
			string.append("(").append(first).append(":").append(last).append(") -> ");
			string.append(stopNames[((Stop)stops.get(i + 1)).nameIndex]);
		}
		return string.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		// Stops and segments are written as their index and style numbers, not as objects;
		// RouteCreator looks them up again.
		final int[] stopNumbers = new int[stops.size()];
		for (int i = 0; i < stops.size(); ++i) {
			stopNumbers[i] = ((Stop)stops.get(i)).index;
		}
		final int[] segmentNumbers = new int[segments.size()];
		for (int i = 0; i < segments.size(); ++i) {
			segmentNumbers[i] = ((RenderStyle)segments.get(i)).style;
		}

		dest.writeIntArray(stopNumbers);
		dest.writeIntArray(segmentNumbers);
		final int[] startTimeNumbers = ModeNames.toIntArray(startTimes);
		final int[] endTimeNumbers = ModeNames.toIntArray(endTimes);
		dest.writeIntArray(startTimeNumbers);
		dest.writeIntArray(endTimeNumbers);
	}

	public static final Creator CREATOR = new RouteCreator();

	/**
	 * Key built from the names of the segments.
	 */
	public final String segmentKey() {
		// Each segment adds the string at its color index plus a colon, so strings X and Y give
		// the key X:Y:.
		final String[] rList = AppResources.getStrings();
		final StringBuilder key = new StringBuilder();
		for (RenderStyle s : (ArrayList<RenderStyle>)segments) {
			key.append(rList[s.color]).append(':');
		}
		return key.toString();
	}

	@Override
	public boolean equals(final Object other) {
		if (other == null || !(other instanceof Route)) return false;
		final Route that = (Route) other;
		return this.stops.size() == that.stops.size()
		       && this.segments.size() == that.segments.size()
		       && this.startTimes.size() == that.startTimes.size()
		       && this.endTimes.size() == that.endTimes.size()
		       && this.stops.equals(that.stops)
		       && this.segments.equals(that.segments)
		       && this.startTimes.equals(that.startTimes)
		       && this.endTimes.equals(that.endTimes);
	}

	@Override
	public int hashCode() {
		// Combines the same four lists that equals compares, so equal routes hash alike.
		final int[] parts = new int[4];
		parts[0] = stops.hashCode();
		parts[1] = segments.hashCode();
		parts[2] = startTimes.hashCode();
		parts[3] = endTimes.hashCode();
		return Arrays.hashCode(parts);
	}
}
