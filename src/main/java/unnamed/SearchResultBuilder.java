package unnamed;

/**
 * Builds a SearchResult; build() validates which fields may be set for each result type,
 * autoBuild() only checks that every field was given.
 */
public class SearchResultBuilder {
    Integer type;
    Integer dataFeedIndex;
    String name;
    String subtext;
    Integer latE6;
    Integer lngE6;

    public SearchResultBuilder() {
    }

    SearchResultBuilder(final byte marker) {
        this();
    }
    
    /**
     * Type 5 requires dataFeedIndex -1 and both coordinates 0; type 6 requires dataFeedIndex -1
     * and both coordinates non-zero; type 7 requires dataFeedIndex -1; every other type requires a
     * dataFeedIndex other than -1.
     */
    public final SearchResult build() {
        boolean check = true;
        // autoBuild() runs first, so a missing field throws IllegalStateException before any
        // per-type rule is checked.
        final SearchResult requestId = this.autoBuild();
        int n = 0;
        switch (requestId.getType()) {
            default: {
                if (requestId.getDataFeedIndex() == -1) {
                    n = 1;
                }
                if (n != 0) {
                    check = false;
                }
                SearchResult.checkArgument(check, "Must set dataFeedIndex on all datafeed types");
                return requestId;
            }
            case 5: {
                if (requestId.getDataFeedIndex() == -1) {
                    n = 1;
                }
                SearchResult.checkArgument(n != 0, "Cannot set datafeedIndex on TYPE_PENDING_MY_LOCATION");
                SearchResult.checkArgument(requestId.getLatE6() == 0, "Cannot set latE6 on TYPE_PENDING_MY_LOCATION");
                if (requestId.getLngE6() == 0) {
                    n = 1;
                }
                else {
                    n = 0;
                }
                SearchResult.checkArgument(n != 0, "Cannot set lngE6 on TYPE_PENDING_MY_LOCATION");
                return requestId;
            }
            case 6: {
                if (requestId.getDataFeedIndex() == -1) {
                    n = 1;
                }
                SearchResult.checkArgument(n != 0, "Cannot set datafeedIndex on TYPE_FULFILLED_MY_LOCATION");
                SearchResult.checkArgument(requestId.getLatE6() != 0, "Must set latE6 on TYPE_FULFILLED_MY_LOCATION");
                if (requestId.getLngE6() != 0) {
                    n = 1;
                }
                else {
                    n = 0;
                }
                SearchResult.checkArgument(n != 0, "Must set lngE6 on TYPE_FULFILLED_MY_LOCATION");
                return requestId;
            }
            // Type 7 leaves the switch and is checked by the dataFeedIndex test that follows it.
            case 7:
                break;
        }
        if (requestId.getDataFeedIndex() == -1) {
            n = 1;
        }
        else {
            n = 0;
        }
        SearchResult.checkArgument(n != 0, "Cannot set datafeedIndex on TYPE_NONDEVICE_SEARCH_RESULT");
        return requestId;
    }
    
    public SearchResultBuilder setType(final int i) {
        this.type = i;
        return this;
    }
    
    public SearchResultBuilder setDataFeedIndex(final int i) {
        this.dataFeedIndex = i;
        return this;
    }
    
    public SearchResultBuilder setName(final String name) {
        this.name = name;
        return this;
    }
    
    public SearchResultBuilder setSubtext(final String subtext) {
        this.subtext = subtext;
        return this;
    }
    
    public SearchResultBuilder setLatE6(final int i) {
        this.latE6 = i;
        return this;
    }
    
    public SearchResultBuilder setLngE6(final int i) {
        this.lngE6 = i;
        return this;
    }
    
    /**
     * Every field is required, even when its value is a placeholder such as -1 or 0.
     */
    public SearchResult autoBuild() {
        // Collects the names of unset fields, each with a leading space, e.g. " name subtext".
        String concat = "";
        if (this.type == null) {
            final String valueOf = String.valueOf(concat);
            concat = valueOf.concat(" type");
        }
        if (this.dataFeedIndex == null) {
            final String valueOf2 = String.valueOf(concat);
            concat = valueOf2.concat(" dataFeedIndex");
        }
        if (this.name == null) {
            final String valueOf3 = String.valueOf(concat);
            concat = valueOf3.concat(" name");
        }
        if (this.subtext == null) {
            final String valueOf4 = String.valueOf(concat);
            concat = valueOf4.concat(" subtext");
        }
        if (this.latE6 == null) {
            final String valueOf5 = String.valueOf(concat);
            concat = valueOf5.concat(" latE6");
        }
        if (this.lngE6 == null) {
            final String valueOf6 = String.valueOf(concat);
            concat = valueOf6.concat(" lngE6");
        }
        // An empty list means every field was set.
        if (concat.isEmpty()) {
            return new SearchResultValue(this.type, this.dataFeedIndex, this.name, this.subtext, this.latE6, this.lngE6);
        }
        final String valueOf7 = String.valueOf(concat);
        String s;
        if (valueOf7.length() != 0) {
            s = "Missing required properties:".concat(valueOf7);
        }
        else {
            s = new String("Missing required properties:");
        }
        throw new IllegalStateException(s);
    }
}
