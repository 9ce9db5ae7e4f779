package unnamed;

import java.util.List;

/**
 * Receives a finished request's id, result code, timer and per-request logs for reporting.
 */
public interface StatsReporter {
  public abstract void report(String requestId, ResultCode resultCode, RequestTimer timer, List requestLogs);
}
