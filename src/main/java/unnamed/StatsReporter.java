package unnamed;

import java.util.List;

/**
 * Receives the result, timing and request logs for one request.
 */
public interface StatsReporter {
  public abstract void report(String s, ResultCode resultcode, RequestTimer requesttimer, List list);
}
