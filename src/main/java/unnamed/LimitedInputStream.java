package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Caps how many bytes can be read from the wrapped stream, and counts down as bytes are consumed
 * or skipped.
 */
final class LimitedInputStream extends FilterInputStream {
  private long markRemaining;
  private long remaining;

  LimitedInputStream(InputStream inputstream, long l) {
    super(inputstream);
    // The value -1 means no mark has been set, so reset() can refuse to run.
    markRemaining = -1L;
    remaining = l;
  }

  /**
   * Deliberately a no-op, so closing this view leaves the underlying stream open for its owner.
   */
  @Override
  public final void close() {}

  @Override
  public final int available() throws IOException {
    return (int) Math.min(in.available(), remaining);
  }

  @Override
  public final int read() throws IOException {
    int i;
    if (remaining == 0L) {
      i = -1;
    } else {
      int j = in.read();
      i = j;
      if (j != -1) {
        remaining = remaining - 1L;
      }
    }
    return i;
  }

  @Override
  public final int read(byte[] buffer, int i, int j) throws IOException {
    if (remaining == 0L) {
      j = -1;
    } else {
      // Shrinks the request to what is left, e.g. j=100 with 40 remaining reads at most 40 bytes.
      int k = (int) Math.min(j, remaining);
      j = in.read(buffer, i, k);
      if (j != -1) {
        remaining = remaining - j;
      }
    }
    return j;
  }

  @Override
  public final synchronized void mark(int i) {
    in.mark(i);
    // Remembers the remaining count so reset() restores the limit together with the stream
    // position.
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
  public final long skip(long l) throws IOException {
    // The skip is clamped to the limit, and only the bytes actually skipped are subtracted.
    l = Math.min(l, remaining);
    l = in.skip(l);
    remaining = remaining - l;
    return l;
  }
}
