/*
 * Immutable timestamp made of epoch seconds and a timezone offset in seconds. Equality covers both
 * values against any Timestamp, and hashing folds the 64-bit seconds into an int.
 */
package unnamed;

/*package*/
final class TimeValue extends Timestamp {

    TimeValue(long utcSeconds, int timezoneOffsetSeconds) {
        this.utcSeconds = utcSeconds;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
    }

    @Override
    public final long getEpochSeconds() {
        return utcSeconds;
    }

    @Override
    public final int getOffsetSeconds() {
        return timezoneOffsetSeconds;
    }

    @Override
    public final String toString() {
        return "Time{utcSeconds=" + utcSeconds + ", timezoneOffsetSeconds=" + timezoneOffsetSeconds + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag = true;
        if (obj != this)
            if (obj instanceof Timestamp) {
                Timestamp time = (Timestamp) obj;
                if (utcSeconds != time.getEpochSeconds() || timezoneOffsetSeconds != time.getOffsetSeconds())
                    flag = false;
            } else {
                flag = false;
            }
        return flag;
    }

    @Override
    public final int hashCode() {
        long j = utcSeconds;
        // The seconds' high and low halves are xored with 1000003, and the int cast keeps the low
        // 32 bits. For example, with utcSeconds 1 that gives 1 ^ 1000003 = 1000002, which is
        // multiplied by 1000003 (wrapping) and xored with the offset.
        return (((int) ((j >>> 32) ^  j ^ 1000003L)) * 1000003) ^ timezoneOffsetSeconds;
    }

    private final long utcSeconds;
    private final int timezoneOffsetSeconds;
}
