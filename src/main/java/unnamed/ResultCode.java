package unnamed;

/**
 * Outcome codes passed to request callbacks, exceptions and stats reports.
 */
public enum ResultCode {
  GENERIC_ERROR,
  PROTOCOL_MISHAP,
  SERVER_ERROR,
  BAD_REQUEST,
  SUCCESS;
}
