/*
 * Immutable Point holding a display name and two E6 coordinates. Equality and hashing use all
 * three values.
 */
package unnamed;

/*package*/
final class PointValue extends Point {

    PointValue(String displayName, int latE6, int lngE6) {
        // The name is required because equals and hashCode call its methods without a null check.
        if (displayName == null) {
            throw new NullPointerException("Null displayName");
        }
        this.displayName = displayName;
        this.latE6 = latE6;
        this.lngE6 = lngE6;
    }

    @Override
    public final String getDisplayName() {
        return displayName;
    }

    @Override
    public final int getLatE6() {
        return latE6;
    }

    @Override
    public final int getLngE6() {
        return lngE6;
    }

    @Override
    public final String toString() {
        return "Point{displayName=" + displayName + ", latE6=" + latE6 + ", lngE6=" + lngE6 + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag = true;
        if (obj != this)
            if (obj instanceof Point) {
                Point point = (Point) obj;
                // Any Point can compare equal; the name and both coordinates must all match.
                if (!displayName.equals(point.getDisplayName()) || latE6 != point.getLatE6() || lngE6 != point.getLngE6())
                    flag = false;
            } else {
                flag = false;
            }
        return flag;
    }

    @Override
    public final int hashCode() {
        // This is the same multiply-by-1000003-and-xor fold as the other value classes. For
        // example, two points differing only in lngE6 differ only in the final xor.
        return ((((displayName.hashCode() ^ 1000003) * 1000003) ^ latE6) * 1000003) ^ lngE6;
    }

    private final String displayName;
    private final int latE6;
    private final int lngE6;
}
