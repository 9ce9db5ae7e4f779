/*
 * Wraps a stream so that at most a fixed number of bytes can be read or skipped through it.
 * remaining counts down with each read or skip, and once it reaches zero every read reports end of
 * stream. mark and reset save and restore that count together with the wrapped stream's position.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class LimitedInputStream extends FilterInputStream {
  /**
   * -1 means no mark has been set; reset throws while it holds that value.
   */
  private long markRemaining;
  private long remaining;

  LimitedInputStream(InputStream stream, long limit) {
    super(stream);
    markRemaining = -1L;
    remaining = limit;
  }

  @Override
  public final void close() {}

  @Override
  public final int available() throws IOException {
    // Caps the wrapped stream's count at the bytes left; for example, 500 available with 40
    // remaining reports 40.
    return (int) Math.min(in.available(), remaining);
  }

  @Override
  public final int read() throws IOException {
    int result;
    if (remaining == 0L) {
      result = -1;
    } else {
      result = in.read();
      if (result != -1) {
        remaining = remaining - 1L;
      }
    }
    return result;
  }

  @Override
  public final int read(byte[] buffer, int offset, int length) throws IOException {
    if (remaining == 0L) {
      // length doubles as the result here: -1 reports end of stream once the limit is used up.
      length = -1;
    } else {
      // Shrinks the request to what is left: 100 bytes asked with 40 remaining reads at most 40.
      int toRead = (int) Math.min(length, remaining);
      length = in.read(buffer, offset, toRead);
      if (length != -1) {
        remaining = remaining - length;
      }
    }
    return length;
  }

  @Override
  public final synchronized void mark(int readLimit) {
    in.mark(readLimit);
    markRemaining = remaining;
  }

  @Override
  public final synchronized void reset() throws IOException {
    if (!in.markSupported()) {
      throw new IOException("Mark not supported");
    }
    if (markRemaining == -1L) {
      throw new IOException("Mark not set");
    } else {
      in.reset();
      remaining = markRemaining;
      return;
    }
  }

  @Override
  public final long skip(long count) throws IOException {
    count = Math.min(count, remaining);
    // The wrapped stream may skip fewer bytes than asked, so remaining drops by the count actually
    // skipped.
    count = in.skip(count);
    remaining = remaining - count;
    return count;
  }
}
