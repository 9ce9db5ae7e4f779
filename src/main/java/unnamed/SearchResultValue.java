package unnamed;

/*package*/
final class SearchResultValue extends SearchResult {

    /**
     * The type is stored in type2; name and subtext are required, but callers going through
     * SearchResult.builder get empty-string defaults.
     */
    SearchResultValue(int type, int dataFeedIndex, String name, String subtext, int latE6, int lngE6) {
        this.type2 = type;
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
        return type2;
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
        final String str = "SearchResult{type=";
        final String str2 = ", dataFeedIndex=";
        final int i = type2;
        final int dataFeedIndex2 = dataFeedIndex;
        final String str3 = ", name=";
        final String str5 = String.valueOf(name);
        final String str4 = ", subtext=";
        final String str6 = String.valueOf(subtext);
        final String str7 = ", latE6=";
        final int latE62 = latE6;
        final String str8 = ", lngE6=";
        final int lngE62 = lngE6;
        // Only name and subtext change the capacity; the int fields are covered by the fixed
        // 94-character allowance.
        return new StringBuilder(str.length() + 94 + str5.length() + str6.length()).append(str).append(i).append(str2).append(dataFeedIndex2).append(str3).append(str5).append(str4).append(str6).append(str7).append(latE62).append(str8).append(lngE62).append("}").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag = true;
        if (obj != this)
            if (obj instanceof SearchResult) {
                SearchResult feedItem = (SearchResult) obj;
                // Equality covers every field, including the feed index and coordinates, so the
                // same name at another place is a different result.
                if (type2 != feedItem.getType() || dataFeedIndex != feedItem.getDataFeedIndex() || !name.equals(feedItem.getName()) || !subtext.equals(feedItem.getSubtext()) || latE6 != feedItem.getLatE6() || lngE6 != feedItem.getLngE6())
                    flag = false;
            } else {
                flag = false;
            }
        return flag;
    }

    @Override
    public final int hashCode() {
        // Six fields are folded in the order of equals; int overflow while multiplying is expected
        // and harmless.
        return ((((((((type2 ^ 1000003) * 1000003) ^ dataFeedIndex) * 1000003) ^ name.hashCode()) * 1000003) ^ subtext.hashCode()) * 1000003 ^ latE6) * 1000003 ^ lngE6;
    }

    private final int type2;
    private final int dataFeedIndex;
    private final String name;
    private final String subtext;
    private final int latE6;
    private final int lngE6;
}
