// Stand-in for Guava's Joiner: joins the text of its parts with a separator.
package unnamed;

public final class Joiner {
    private final String separator;

    private Joiner(String separator) {
        this.separator = separator;
    }

    public static Joiner on(String separator) {
        return new Joiner(separator);
    }

    public String join(Object first, Object second) {
        // A null part becomes "null" here, while Guava's Joiner throws NullPointerException unless
        // useForNull was set.
        return String.valueOf(first) + separator + second;
    }
}
