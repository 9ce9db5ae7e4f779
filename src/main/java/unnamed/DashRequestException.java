/*
 * Carries the ResultCode that DashRequestTask reports when a batch fails.
 */
package unnamed;

final class DashRequestException
        extends RuntimeException {
  public final ResultCode error;

  public DashRequestException(ResultCode error, String message) {
    super(message);
    this.error = error;
  }
}
