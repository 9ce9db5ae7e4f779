package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Builds a plain-text summary of result code, timing and request sizes.
 */
public final class TextStatsReporter implements StatsReporter {

  public TextStatsReporter() {}

  @Override
  public final void report(String s, ResultCode resultcode, RequestTimer requesttimer,
      List logs) {
    StringBuilder stringbuilder = new StringBuilder();
    stringbuilder.append("Stats for request ").append(s).append("\nResult: ").append(resultcode
        .name()).append("\nNetwork timing:\n").append(requesttimer).append("\nRequest size:\n");
    // Each log is indented four spaces on its own line; the built text is not output anywhere
    // here.
    for (Iterator iterator = logs.iterator(); iterator.hasNext();) {
      RequestLog log = (RequestLog) iterator.next();
      stringbuilder.append("    ").append(log).append("\n");
    }

  }
}
