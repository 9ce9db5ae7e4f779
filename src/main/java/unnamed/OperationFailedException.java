/*
 * Unchecked exception whose message names the ResultCode, such as "Operation returned
 * SERVER_ERROR".
 */
package unnamed;

public final class OperationFailedException extends RuntimeException {
  public OperationFailedException(ResultCode resultCode) {
    super("Operation returned " + resultCode);
  }
}
