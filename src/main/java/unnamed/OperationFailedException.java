package unnamed;

/**
 * Unchecked exception that carries the failing result code in its message.
 */
public final class OperationFailedException extends RuntimeException {
  public OperationFailedException(ResultCode resultcode) {
    // The capacity of 19 matches the length of the fixed "Operation returned " prefix.
    super((new StringBuilder(19 + String.valueOf(resultcode).length())).append("Operation returned ").append(resultcode).toString());
  }
}
