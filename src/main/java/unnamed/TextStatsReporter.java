/*
 * Assembles a plain-text report holding the request id, the result name, the timer's intervals and
 * one line per request log.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class TextStatsReporter implements StatsReporter {

  public TextStatsReporter() {}

  @Override
  public final void report(String requestId, ResultCode resultCode, RequestTimer timer,
      List logs) {
    StringBuilder text = new StringBuilder();
    text.append("Stats for request ").append(requestId).append("\nResult: ").append(resultCode
        .name()).append("\nNetwork timing:\n").append(timer).append("\nRequest size:\n");
    // Each log line is indented by four spaces and uses RequestLog's toString.
    for (Iterator iterator = logs.iterator(); iterator.hasNext();) {
      RequestLog log = (RequestLog) iterator.next();
      text.append("    ").append(log).append("\n");
    }

  }
}
