/*
 * Turns the outcome of one finished batch into counters on an UmaLogger. report matches the
 * batch's ordered requestId values against a fixed table to get a pattern name. It then records
 * the finish and failure events, the mapped result code, and the duration split by success. It
 * also records the summed request and response sizes, each under a key joined with the pattern
 * name.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class DashRequestLogger implements StatsReporter {
  /**
   * Each pattern is the exact ordered list a batch must have. Matching uses Arrays.equals, so both
   * order and length must agree: {150, 62} matches nothing.
   */
  private static final RequestPattern[] requestPatterns = new RequestPattern[]{
    new RequestPattern("EndpointSearch", new int[]{62, 150}),
    new RequestPattern("RouteSearch", new int[]{62, 142})};

  private UmaLogger logger;

  public DashRequestLogger(UmaLogger logger) {
    this.logger = logger;
  }

  @Override
  public final void report(String requestId, ResultCode resultCode, RequestTimer timer, List requestLogs) {
    int[] requestTypes = new int[requestLogs.size()];
    for (int i = 0; i < requestLogs.size(); i++) {
      requestTypes[i] = ((RequestLog) requestLogs.get(i)).requestId;
    }
    String patternName = null;
    for (RequestPattern pattern : requestPatterns) {
      if (Arrays.equals(pattern.pattern, requestTypes)) {
        patternName = pattern.name;
        break;
      }
    }

    // A batch that matches no pattern makes report throw before anything is recorded.
    if (patternName == null) {
      throw new RuntimeException("dash client request pattern not found, please add to DASH_CLIENT_REQUEST_PATTERNS: " +
      Arrays.toString(requestTypes));
    }

    boolean success = resultCode == ResultCode.SUCCESS;
    
    this.logger.recordEvent(this.logger.keyJoiner.join("Dash_ReqFinished", patternName));
    if (!success) {
      this.logger.recordEvent(this.logger.keyJoiner.join("Dash_ReqFailed", patternName));
    }

    this.logger.recordValue(this.logger.keyJoiner.join("Dash_Result", patternName),
        DashRequestLogger.convertResultCodeToUmaCode(resultCode));

    if (success)  {
      // Successful durations are recorded once overall and once for the configured variant.
      String durationKey = this.logger.keyJoiner.join("Dash_DurationSuccess", patternName);
      int duration = (int)timer.getTotalTime();
      // For pattern RouteSearch with keyJoiner on "_", this key is
      // Dash_DurationSuccess_RouteSearch_All. The next key ends in the counter config's name
      // instead.
      this.logger.recordCount(this.logger.keyJoiner.join(durationKey, "All"), duration);
      this.logger.recordCount(this.logger.keyJoiner.join(durationKey,
          this.logger.client.getCounterConfig().name), duration);
    } else {
      this.logger.recordCount(this.logger.keyJoiner.join("Dash_DurationFailure", patternName),
        (int)timer.getTotalTime());
    }

    int totalReqSize = 0;
    int totalRespSize = 0;
    int totalRespOnWire = 0;

    // The sums run over every request in the batch, so a two-request pattern reports the total of
    // both.
    for (RequestLog requestLog : (List<RequestLog>) requestLogs) {
      totalReqSize += requestLog.getMax("REQ");
      totalRespSize += requestLog.getMax("RESP");
      totalRespOnWire += requestLog.getMin("RESP");
    }

    this.logger.recordCount(this.logger.keyJoiner.join("Dash_ReqSizeActual", patternName), totalReqSize);
    this.logger.recordCount(this.logger.keyJoiner.join("Dash_RespSizeActual", patternName), totalRespSize);
    this.logger.recordCount(this.logger.keyJoiner.join("Dash_RespSizeOnWire", patternName), totalRespOnWire);
  }

  /**
   * Maps the five known codes to 1 through 5, with SUCCESS as 5, and any other code to 6.
   */
  private static int convertResultCodeToUmaCode(ResultCode code) {
    int result = 1;
    switch (code) {
      case GENERIC_ERROR:
        result = 1;
      break;

      case PROTOCOL_MISHAP:
        result = 2;
      break;

      case SERVER_ERROR:
        result = 3;
      break;

      case BAD_REQUEST:
        result = 4;
      break;

      case SUCCESS:
        result = 5;
      break;

      default:
        result = 6;
      break;
    }
    return result;
  }
}
