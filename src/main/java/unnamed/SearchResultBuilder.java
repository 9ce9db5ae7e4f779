/*
 * Collects the six properties of a search result. build() creates a SearchResultValue through
 * autoBuild and then checks which combinations its type allows. autoBuild requires every property,
 * so types that forbid a data feed index still need setDataFeedIndex(-1) and both coordinates set.
 * Setters return this for chaining.
 */
package unnamed;

public class SearchResultBuilder {
    Integer type;
    Integer dataFeedIndex;
    String name;
    String subtext;
    Integer latE6;
    Integer lngE6;

    public SearchResultBuilder() {
    }

    /**
     * The marker argument is ignored.
     */
    SearchResultBuilder(final byte marker) {
        this();
    }
    
    public final SearchResult build() {
        boolean check = true;
        // autoBuild runs first, so an unset property fails with IllegalStateException before any
        // type rule is checked.
        final SearchResult result = this.autoBuild();
        int n = 0;
        switch (result.getType()) {
            // Any type other than 5, 6 or 7 needs a dataFeedIndex other than -1; n becomes 1 for
            // -1, which turns check false.
            default: {
                if (result.getDataFeedIndex() == -1) {
                    n = 1;
                }
                if (n != 0) {
                    check = false;
                }
                SearchResult.checkArgument(check, "Must set dataFeedIndex on all datafeed types");
                return result;
            }
            // Type 5 needs index -1, and both latE6 and lngE6 must equal 0.
            case 5: {
                if (result.getDataFeedIndex() == -1) {
                    n = 1;
                }
                SearchResult.checkArgument(n != 0, "Cannot set datafeedIndex on TYPE_PENDING_MY_LOCATION");
                SearchResult.checkArgument(result.getLatE6() == 0, "Cannot set latE6 on TYPE_PENDING_MY_LOCATION");
                // n is reassigned both ways here, so its value from the index test does not carry
                // into the lngE6 check.
                if (result.getLngE6() == 0) {
                    n = 1;
                }
                else {
                    n = 0;
                }
                SearchResult.checkArgument(n != 0, "Cannot set lngE6 on TYPE_PENDING_MY_LOCATION");
                return result;
            }
            // Type 6 needs index -1 and both coordinates nonzero; e.g. latE6 28600000 with lngE6 0
            // fails the last check.
            case 6: {
                if (result.getDataFeedIndex() == -1) {
                    n = 1;
                }
                SearchResult.checkArgument(n != 0, "Cannot set datafeedIndex on TYPE_FULFILLED_MY_LOCATION");
                SearchResult.checkArgument(result.getLatE6() != 0, "Must set latE6 on TYPE_FULFILLED_MY_LOCATION");
                if (result.getLngE6() != 0) {
                    n = 1;
                }
                else {
                    n = 0;
                }
                SearchResult.checkArgument(n != 0, "Must set lngE6 on TYPE_FULFILLED_MY_LOCATION");
                return result;
            }
            // Type 7 leaves the switch for the shared check below, which requires index -1.
            case 7:
                break;
        }
        if (result.getDataFeedIndex() == -1) {
            n = 1;
        }
        else {
            n = 0;
        }
        SearchResult.checkArgument(n != 0, "Cannot set datafeedIndex on TYPE_NONDEVICE_SEARCH_RESULT");
        return result;
    }
    
    public SearchResultBuilder setType(final int value) {
        this.type = value;
        return this;
    }
    
    public SearchResultBuilder setDataFeedIndex(final int value) {
        this.dataFeedIndex = value;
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
    
    public SearchResultBuilder setLatE6(final int value) {
        this.latE6 = value;
        return this;
    }
    
    public SearchResultBuilder setLngE6(final int value) {
        this.lngE6 = value;
        return this;
    }
    
    public SearchResult autoBuild() {
        // Each unset property adds its name, e.g. " dataFeedIndex latE6" when both are null; the
        // value is built only when the list is empty.
        String missing = "";
        if (this.type == null) {
            missing += " type";
        }
        if (this.dataFeedIndex == null) {
            missing += " dataFeedIndex";
        }
        if (this.name == null) {
            missing += " name";
        }
        if (this.subtext == null) {
            missing += " subtext";
        }
        if (this.latE6 == null) {
            missing += " latE6";
        }
        if (this.lngE6 == null) {
            missing += " lngE6";
        }
        if (missing.isEmpty()) {
            return new SearchResultValue(this.type, this.dataFeedIndex, this.name, this.subtext, this.latE6, this.lngE6);
        }
        throw new IllegalStateException("Missing required properties:" + missing);
    }
}
