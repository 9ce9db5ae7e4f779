/*
 * Immutable search result holding six values. Equality and hashing use all six, so results that
 * differ in any field, even the data-feed index, are distinct.
 */
package unnamed;

/*package*/
final class SearchResultValue extends SearchResult {

    /**
     * Name and subtext are required, but callers going through
     * SearchResult.builder get empty-string defaults.
     */
    SearchResultValue(int type, int dataFeedIndex, String name, String subtext, int latE6, int lngE6) {
        // Type and feed index are stored before the null checks, but an exception below still
        // discards the half-built object.
        this.type = type;
        this.dataFeedIndex = dataFeedIndex;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (subtext == null) {
            throw new NullPointerException("Null subtext");
        }
        this.subtext = subtext;
        this.latE6 = latE6;
        this.lngE6 = lngE6;
    }

    @Override
    public final int getType() {
        return type;
    }

    @Override
    public final int getDataFeedIndex() {
        return dataFeedIndex;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String getSubtext() {
        return subtext;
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
        return "SearchResult{type=" + type + ", dataFeedIndex=" + dataFeedIndex + ", name=" + name
            + ", subtext=" + subtext + ", latE6=" + latE6 + ", lngE6=" + lngE6 + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag = true;
        if (obj != this)
            if (obj instanceof SearchResult) {
                SearchResult other = (SearchResult) obj;
                // Any SearchResult can compare equal; all six getters must match, with strings
                // compared by content.
                if (type != other.getType() || dataFeedIndex != other.getDataFeedIndex() || !name.equals(other.getName()) || !subtext.equals(other.getSubtext()) || latE6 != other.getLatE6() || lngE6 != other.getLngE6())
                    flag = false;
            } else {
                flag = false;
            }
        return flag;
    }

    @Override
    public final int hashCode() {
        // This is the same fold as the other value classes: each of the six fields in declaration
        // order is xored in after a multiply by 1000003, with int overflow wrapping.
        return ((((((((type ^ 1000003) * 1000003) ^ dataFeedIndex) * 1000003) ^ name.hashCode()) * 1000003) ^ subtext.hashCode()) * 1000003 ^ latE6) * 1000003 ^ lngE6;
    }

    private final int type;
    private final int dataFeedIndex;
    private final String name;
    private final String subtext;
    private final int latE6;
    private final int lngE6;
}
