/*
 * Pairs epoch seconds with a UTC offset in seconds and parcels them as a long then an int, the
 * order TimestampCreator reads back. fromClock truncates milliseconds to seconds and uses the
 * default zone's raw offset, without daylight saving. getTimeZone maps the offset back to a
 * TimeZone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public abstract class Timestamp implements Parcelable
{
    public static final Parcelable.Creator CREATOR;

    static {
        CREATOR = new TimestampCreator();
    }

    public static Timestamp fromClock(final Clock clock) {
        // E.g. 1700 ms becomes 1 second, and a raw offset of 3600000 ms becomes 3600.
        return new TimeValue(clock.currentTimeMillis() / 1000L, TimeZone.getDefault().getRawOffset() / 1000);
    }

    public static Timestamp of(final long epochSeconds, final int offsetSeconds) {
        return new TimeValue(epochSeconds, offsetSeconds);
    }

    public abstract long getEpochSeconds();

    public abstract int getOffsetSeconds();

    @Override
    public int describeContents() {
        return 0;
    }

    public final Date toDate() {
        return new Date(this.getEpochSeconds() * 1000L);
    }

    public final TimeZone getTimeZone() {
        TimeZone timeZone = TimeZone.getDefault();
        // Integer.MIN_VALUE means no offset, so the default zone is returned.
        if (this.getOffsetSeconds() != Integer.MIN_VALUE) {
            final String[] availableIDs = TimeZone.getAvailableIDs(this.getOffsetSeconds() * 1000);
            if (availableIDs == null || availableIDs.length == 0) {
                // When no zone ID has this raw offset, a SimpleTimeZone is built with the offset
                // and the default zone's ID.
                timeZone = new SimpleTimeZone(this.getOffsetSeconds() * 1000, SimpleTimeZone.getDefault().getID());
            }
            else {
                // The default zone wins if its ID is among those with the offset; otherwise the
                // first listed ID is used.
                final String id = timeZone.getID();
                final int length = availableIDs.length;
                int n = 0;
                while (true) {
                    while (n < length) {
                        if (id.equals(availableIDs[n])) {
                            return timeZone;
                        }
                        ++n;
                    }
                    return TimeZone.getTimeZone(availableIDs[0]);
                }
            }
        }
        return timeZone;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeLong(this.getEpochSeconds());
        parcel.writeInt(this.getOffsetSeconds());
    }
}
