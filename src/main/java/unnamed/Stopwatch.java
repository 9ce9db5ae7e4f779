/*
 * Prints the time since construction or the previous log call, in whole milliseconds, with an
 * optional tag before the label.
 */
package unnamed;

import java.io.PrintStream;

public final class Stopwatch {
    private final PrintStream out;
    private long lastNanos;
    private String tag;

    public Stopwatch() {
        this(System.out);
    }

    private Stopwatch(PrintStream out) {
        this.out = out;
        this.lastNanos = System.nanoTime();
    }

    public Stopwatch(PrintStream out, String tag) {
        this(out);
        this.tag = tag;
    }

    public final void log(String label) {
        long nanos = System.nanoTime();
        long deltaNanos = nanos - this.lastNanos;
        // The cast truncates, so 2,700,000 ns becomes 2.7 and then 2 ms.
        long deltaMillis = (long) (((double) deltaNanos) / 1000000.0d);
        this.lastNanos = nanos;
        // A null or empty tag leaves the label alone; otherwise the output reads "tag - label".
        String fullLabel = (this.tag == null || this.tag.isEmpty()) ? label : this.tag + " - " + label;
        // "% 6d" pads the count to six characters with a leading space for positive values, so 2
        // prints as five spaces then 2.
        this.out.printf("% 6dms - %s\n", deltaMillis, fullLabel);
    }
}
